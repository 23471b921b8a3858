package info.zalnozo.materials.activity;

import android.content.Intent;

import info.zalnozo.materials.utils.StringPairCallback;

/**
 * Inbox button of a contact row: opens the chat with that contact (extras sender_id and name).
 */
class ContactsChatClickListener implements StringPairCallback {
    final ContactsActivity activity;

    ContactsChatClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String userId, String name) {
        Intent intent = new Intent(activity.getApplicationContext(), FriendsChatActivity.class);
        intent.putExtra("sender_id", userId);
        intent.putExtra("name", name);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }
}
