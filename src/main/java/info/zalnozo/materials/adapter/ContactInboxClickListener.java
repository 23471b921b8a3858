package info.zalnozo.materials.adapter;

import android.view.View;

class ContactInboxClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final e.a.a.c.j contact;

    ContactInboxClickListener(ContactAdapter adapter, e.a.a.c.j user) {
        this.adapter = adapter;
        this.contact = user;
    }

    @Override
    public void onClick(View v) {
        // Hands the contact's c() and f() to the listener; the contact is fixed when the row is
        // bound.
        adapter.contactListener.onResult(contact.c(), contact.f());
    }
}
