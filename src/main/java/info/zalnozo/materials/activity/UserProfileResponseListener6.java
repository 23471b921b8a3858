/*
 * Fills the drawer header from the profile reply: the user name, the avatar image or launcher
 * icon, and the unread chat count. A non-zero count becomes a rounded badge appended to the Chats
 * menu title. The count is also set on the inbox badge of the selected menu item's action view.
 */
package info.zalnozo.materials.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

class UserProfileResponseListener6 implements com.android.volley.Response.Listener<String> {


    final BaseDrawerSearchActivity activity;

    UserProfileResponseListener6(BaseDrawerSearchActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResponse(String response) {

        try {


            Log.e("UserProfile: ", response.toString());

            // Expects JSON with a user object holding name, image and unread_count. Any missing
            // key or bad number throws and is only logged, which skips the steps after it.
            JSONObject obj = new JSONObject(response);
            activity.profileNameView.setText(obj.getJSONObject("user").getString("name"));
            com.squareup.picasso.RequestCreator requestCreator;

            if(!obj.getJSONObject("user").getString("image").equals("")){

                requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(obj.getJSONObject("user").getString("image"));
                requestCreator.placeholder(R.drawable.ic_launcher);
                requestCreator.resize(activity.avatarSize, activity.avatarSize);
                requestCreator.centerCrop();
                requestCreator.into(activity.menuAvatar);

            }else{

                requestCreator =  com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                requestCreator.placeholder(R.drawable.ic_launcher);
                requestCreator.resize(activity.avatarSize, activity.avatarSize);
                requestCreator.centerCrop();
                requestCreator.into(activity.menuAvatar);
            }

            // unread_count arrives as a string and is parsed here; a non-numeric value throws.
            if(Integer.valueOf(obj.getJSONObject("user").getString("unread_count")) != 0) {
                String unread_count = obj.getJSONObject("user").getString("unread_count");

                SpannableStringBuilder chatText = new SpannableStringBuilder();
                chatText.append("");
                // Two spaces on each side pad the number inside the rounded background, so 5
                // becomes "  5  ".
                String chatBadge = "  " + unread_count + "  ";
                chatText.append(chatBadge);
                // The span covers just the padded badge: the start is length minus badge length
                // and the end is the full length, so a one-digit count gives 0 to 5.
                chatText.setSpan(activity.new RoundedBackgroundSpan(activity.getApplicationContext()),
                        chatText.length() - chatBadge.length(),
                        chatText.length() - chatBadge.length()
                                + chatBadge.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                SpannableStringBuilder chatHeaderText = new SpannableStringBuilder();
                chatHeaderText.append("Chats   ").append(chatText);
                activity.vNavigation.getMenu().findItem(R.id.menu_chats).setTitle(chatHeaderText);

            }

            // The inbox badge below is set for every count, including 0, unlike the Chats title.
            Log.e("UserProfile: ", obj.getJSONObject("user").getString("image"));

            ((ImageBadgeView) activity.getSelectedMenuItem().getActionView().findViewById(R.id.inbox_button))
                    .setBadgeValue(Integer.valueOf(obj.getJSONObject("user").getString("unread_count")));

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }



    }
}
