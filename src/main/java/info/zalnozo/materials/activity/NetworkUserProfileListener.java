/*
 * Opens UserProfileSmallActivity for the user chosen in the network list, passing that user's id
 * and name as the user_id and name extras.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.adapter.NetworkAdapter;

class NetworkUserProfileListener implements NetworkAdapter.NetworkActionListener {
    final NetworkActivity activity;

    NetworkUserProfileListener(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkAction(View v, String id, String name) {
        Intent intent = new Intent(activity.getApplicationContext(), UserProfileSmallActivity.class);
        intent.putExtra("user_id", id);
        intent.putExtra("name", name);
        // Passing 0 for both animations asks for no transition animation.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }
}
