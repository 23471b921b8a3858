/*
 * Opens the small profile screen for the user clicked in the likes list, passing the user's id and
 * name as extras.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;

import info.zalnozo.materials.adapter.ListLikeAdapter;

class ListItemOpenProfileListener implements ListLikeAdapter.OnItemClickListener {


    final ListLikeActivity activity;

    ListItemOpenProfileListener(ListLikeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onItemClick(String user_id, String user_name) {
        Intent intent = new Intent(activity.getApplicationContext(), UserProfileSmallActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("name", user_name);
        // Passing zero for both the enter and exit animations requests the switch without any
        // window transition.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }
}
