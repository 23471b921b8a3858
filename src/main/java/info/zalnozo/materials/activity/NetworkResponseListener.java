/*
 * Passes a successful network-list response and its page number to populateNetwork, the same
 * method the error listener feeds with cached data.
 */
package info.zalnozo.materials.activity;

class NetworkResponseListener implements com.android.volley.Response.Listener<String> {
    final NetworkActivity activity;
    final int page;
    NetworkResponseListener(NetworkActivity activity, int page){
        this.activity=activity;
        this.page=page;
    }




    @Override
    public void onResponse(String response) {
        activity.populateNetwork(response, page);

    }
}
