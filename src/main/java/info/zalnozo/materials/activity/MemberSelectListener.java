/*
 * Handles taps on the contact list of the group-creation screen. A tapped contact is appended to
 * selectedContacts unless one with the same id is already there; the selected strip is then
 * refreshed, the toolbar subtitle updated and the strip scrolled to the newest entry. A duplicate
 * or a full selection raises a custom toast instead. The strip is shown only while at least one
 * contact is selected, and long clicks do nothing.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class MemberSelectListener implements ChatRoomsAdapter.RoomClickListener {
    final CreateGroupActivity activity;

    MemberSelectListener(final CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, final int n) {
        // n is the adapter position and must be a valid index into activity.contacts.
        final User user = activity.contacts.get(n);
        boolean b = true;
        // Matches by id, not by object identity, so a different User instance with the same id
        // counts as already selected.
        for (int i = 0; i < activity.selectedContacts.size(); ++i) {
            if (user.getId().equals(activity.selectedContacts.get(i).getId())) {
                b = false;
            }
        }
        // The cap is tested before the duplicate flag, so once the selection is full even an
        // already selected contact gets the limit toast. Example: with 158 selected, one more is
        // added and the subtitle reads "159 of 159 selected"; the next tap lands in the else
        // branch.
        if (activity.selectedContacts.size() < 159) {
            if (b) {
                activity.selectedContacts.add(user);
                activity.selectedAdapter.notifyDataSetChanged();
                activity.getToolbar().setSubtitle(activity.selectedContacts.size() + " of 159 selected");
                activity.addedList.scrollToPosition(activity.selectedContacts.size() - 1);
            } else {
                // The toast is rebuilt on each tap and stored in activity.toast, with the
                // custom_toast layout replacing its default view.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "Already Selected", Toast.LENGTH_SHORT);
                final View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                ((TextView) inflate.findViewById(R.id.toastText)).setText("Already Selected");
                activity.toast.setView(inflate);
                activity.toast.show();
            }
        } else {
            activity.toast = Toast.makeText(activity.getApplicationContext(), "Max 159 Members Only", Toast.LENGTH_SHORT);
            final View inflate2 = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
            ((TextView) inflate2.findViewById(R.id.toastText)).setText("Max 159 Members Only");
            activity.toast.setView(inflate2);
            activity.toast.show();
        }
        // Runs after both branches, so the strip's visibility follows the list size whichever
        // toast or addition happened.
        if (activity.selectedContacts.size() == 0) {
            activity.addedList.setVisibility(View.GONE);
        } else {
            activity.addedList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemLongClick(final View view, final int n) {
    }
}
