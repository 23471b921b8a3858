/*
 * Loads a successful public-posts response through loadPosts and then, only when the type is 1,
 * asks the activity to check for an update.
 */
package info.zalnozo.materials.activity;

class PublicResponseListener2 implements com.android.volley.Response.Listener<String> {
    final PublicActivity activity;
    final int type;
    PublicResponseListener2(PublicActivity activity, int type){
        this.activity=activity;
        this.type=type;
    }
    @Override
    public void onResponse(String response) {

        activity.loadPosts(response,type);
        if(type==1)
            activity.checkUpdate();
    }
}
