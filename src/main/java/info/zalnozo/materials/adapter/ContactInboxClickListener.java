package info.zalnozo.materials.adapter;

import android.view.View;

class ContactInboxClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final app.core.data.model.User contact;

    ContactInboxClickListener(ContactAdapter adapter, app.core.data.model.User user) {
        this.adapter = adapter;
        this.contact = user;
    }

    @Override
    public void onClick(View v) {
        // Hands the contact's user id and name to the listener; the contact is fixed when the row is
        // bound.
        adapter.contactListener.onResult(contact.getUserId(), contact.getName());
    }
}
