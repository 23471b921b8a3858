package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Search button of the contacts screen: searches for the typed text, or shakes the button when
 * the box is empty.
 */
class ContactsSearchClickListener implements View.OnClickListener {
    final ContactsActivity activity;

    ContactsSearchClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateSearch()) {
            ContactsActivity.searchContacts(activity, activity.etSearch.getText().toString());
        }
    }
}
