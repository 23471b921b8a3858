/*
 * Publishes a post through a Volley string request, sending the session API key as the
 * Authorization header and a form body built in getParams. The constructor fixes the description,
 * image and video size. Everything else is read from PublishActivity only when Volley asks for the
 * params, so those activity fields must still be set when the request is sent.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PublishRequest2 extends  StringRequest {
    final PublishActivity activity;
    final String videoHeight, description, image, videoWidth;

    PublishRequest2(PublishActivity activity, int httpMethod, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String description, String image, String videoWidth,String videoHeight ){
        super(httpMethod, url, listener, errorListener);
        this.activity = activity;
        this.description = description;
        this.image = image;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

    }


    @Override
    public Map<String, String> getHeaders() {

        //Header
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey() );
        return headers;
    }


    @Override
    protected  Map<String, String> getParams(){
        Map<String, String> params = new HashMap<String, String>();
        params.put( "user_id", activity.session.getUserId() );
       // categoryIndex must be a valid index into categories, or get throws; only a null id on the
       // chosen category takes the fallback.
       if(activity.categories.get(activity.categoryIndex).getId() == null){
            //in case no place is found, the place defaults to 1
            params.put( "place_id", "1" );
        }else {
           params.put( "place_id", activity.categories.get(activity.categoryIndex).getId() );
       }
        params.put( "description", description);
        params.put( "image", image );
        params.put( "type", activity.mediaType );
        params.put( "ratio", String.valueOf(activity.aspectRatio) );
        params.put( "key", activity.uploadKey );
        params.put( "city", activity.session.getLocationCity() );
        params.put( "state", activity.session.getLocationState() );
        params.put( "country", activity.session.getLocationCountry());
        params.put( "video_width", videoWidth );
        // String.valueOf turns a null height into the text "null", whereas a null width goes into
        // the map as null.
        params.put( "video_height", String.valueOf(videoHeight) );

       params.put("size", "1");

        Log.e("PublishActivity", "Params: " + params.toString());
        return params;
    }
}
