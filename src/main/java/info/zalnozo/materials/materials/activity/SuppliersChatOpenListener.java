/*
 * Opens FriendsChatActivity from SuppliersPageActivity. The page's "user_id" extra is passed on as
 * "sender_id", and the company name view's text as "name".
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.activity.FriendsChatActivity;

/**
 *  <code>View.OnClickListener</code> for SuppliersPageActivity
 */
class SuppliersChatOpenListener implements View.OnClickListener {

    final SuppliersPageActivity activity;

    SuppliersChatOpenListener(SuppliersPageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FriendsChatActivity.class);
        // If the starting intent has no "user_id" extra, sender_id is put as null.
        intent.putExtra("sender_id", activity.getIntent().getStringExtra("user_id"));
        // getText returns a CharSequence, which putExtra stores as is, so it may not be a String.
        intent.putExtra("name", activity.companyNameView.getText());
        activity.startActivity(intent);
    }
}
