/*
 * Menu click handler that opens NewChatActivity from the drawer activity's application context
 * with an extra intent flag, then finishes the drawer activity so it leaves the back stack.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class BaseDrawerNewChatMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity activity;

    BaseDrawerNewChatMenuListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        Intent searchIntent = new Intent(activity.getApplicationContext(), NewChatActivity.class);
        searchIntent.addFlags(67108864);
        activity.startActivity(searchIntent);
        activity.finish();
        // Returning false leaves the click unconsumed for any other handling of the item.
        return false;
    }
}
