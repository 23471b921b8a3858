package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class NetworkErrorListener implements c.a.a.r.a_2 {
    final c.a.a.b_2.a_2 networkResponse;
    final NetworkActivity activity;
    final int page;
    NetworkErrorListener(NetworkActivity activity, c.a.a.b_2.a_2 networkResponse, int page){
        this.activity = activity;
        this.networkResponse=networkResponse;
        this.page=page;
    }

    @Override
    public void a(c.a.a.w volleyError) {

        c.a.a.m networkResponse1 = volleyError.a;
            Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse1);


        // Cached bytes supplied at construction are decoded as UTF-8 and handled like a live
        // response for the same page.
        if (networkResponse != null ) {
            // Fall back to the cached response
            try {
                String  responseString = new String(networkResponse.a, "UTF-8");
                NetworkActivity.access$100( activity,responseString,page);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            // The empty layout is shown only when there is no cache. A failed decode shows
            // nothing.
            activity.emptyLayout.setVisibility(View.VISIBLE);

        }
    }
}
