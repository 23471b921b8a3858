/*
 * Handles a place-details response for MakeGroupActivity: it reads the result object, loads the
 * first photo, fills a new PlaceInfo and updates the map and name label. All steps share one try
 * block, so any parse failure is logged and the later steps are skipped.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import info.zalnozo.materials.utils.AppConstants;
import place.data.model.entity.PlaceInfo;

class PlacesResponseListener implements Response.Listener<String> {
    final MakeGroupActivity activity;

    PlacesResponseListener(MakeGroupActivity makeGroupActivity) {
        this.activity = makeGroupActivity;
    }

    @Override
    public void onResponse(String str) {
        Log.e("PlacesActi", "response: " + str);
        new AppConstants();
        try {
            // Only the "result" object is used. It is stored on the activity as profileJson before
            // any other field is read, so it stays set even if a later step throws.
            JSONObject jsonObject = new JSONObject(str).getJSONObject("result");
            this.activity.profileJson = jsonObject;
            String str2 = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=200&key_video=YOUR_API_KEY&photoreference=";
            // Stays empty when the place has no photos, and that empty string is what setPhotoUrl
            // receives.
            String str3 = "";
            if (!jsonObject.isNull("photos")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                // Only the first photo's photo_reference is appended to the fixed URL prefix.
                stringBuilder.append(jsonObject.getJSONArray("photos").getJSONObject(0).getString("photo_reference"));
                String stringBuilder2 = stringBuilder.toString();
                RequestCreator creator = Picasso.with(this.activity.getApplicationContext()).load(stringBuilder2);
                creator.centerCrop();
                // Square crop at the activity's thumbnailSize on both sides;
                // PhotoAnimationCallback is notified when loading ends.
                creator.resize(this.activity.thumbnailSize, this.activity.thumbnailSize);
                creator.into(this.activity.ivPhoto, new PhotoAnimationCallback(this));
                str3 = stringBuilder2;
            }
            Log.e("details", str3);
            this.activity.userSession = new PlaceInfo();
            // Coordinates are stored as text via String.valueOf, so a lat of 12.5 becomes "12.5".
            this.activity.userSession.setLatitude(String.valueOf(jsonObject.getJSONObject("geometry").getJSONObject("location").getDouble("lat")));
            this.activity.userSession.setLongitude(String.valueOf(jsonObject.getJSONObject("geometry").getJSONObject("location").getDouble("lng")));
            this.activity.userSession.setGoogleId(jsonObject.getString("place_id"));
            this.activity.userSession.setGoogleName(jsonObject.getString("name"));
            this.activity.userSession.setPhotoUrl(str3);
            // The map may not be ready yet, so moveMapToLocation runs only once googleMap is set.
            if (this.activity.googleMap != null) {
                this.activity.moveMapToLocation();
            }
            // The label shows the name upper-cased, while setGoogleName keeps the original case.
            this.activity.googleName.setText(jsonObject.getString("name").toUpperCase());
        } catch (Exception e) {
            Log.d("ExceptionMakeGroup", e.toString());
        }
    }
}
