/*
 * Opens FriendsChatActivity for a contact. It passes the contact id as sender_id and a title that
 * is the name alone, or "company - name" when the company name is non-empty. The context comes
 * from a ContactAdapter in another package, so that field must stay accessible from here.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.core.data.model.User;
import info.zalnozo.materials.activity.FriendsChatActivity;

class ContactChatListener implements View.OnClickListener {
    final info.zalnozo.materials.adapter.ContactAdapter adapter;
    final User contact;

    ContactChatListener(info.zalnozo.materials.adapter.ContactAdapter adapter, User contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FriendsChatActivity.class);
        intent.putExtra("sender_id", contact.getId());
        intent.putExtra("name", contact.getCompanyName().equals("") ? contact.getName() : contact.getCompanyName() + " - " + contact.getName());
        adapter.context.startActivity(intent);
    }
}
