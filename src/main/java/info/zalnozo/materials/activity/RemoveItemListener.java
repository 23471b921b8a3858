package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

/**
 * Removes the tapped person from the selected strip and updates the count in the subtitle. The
 * strip is hidden once nobody is selected.
 */
class RemoveItemListener implements ChatRoomsAdapter.RoomClickListener {

    final CreateGroupActivity activity;

    RemoveItemListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= activity.selectedContacts.size()) {
            return;
        }
        activity.selectedContacts.remove(position);
        activity.selectedAdapter.notifyDataSetChanged();
        activity.getToolbar().setSubtitle(activity.selectedContacts.size() + " of 159 selected");
        if (activity.selectedContacts.size() == 0) {
            activity.addedList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
