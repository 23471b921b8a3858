/*
 * Opens a multi-contact picker for sending a contact in the group chat, styled with the app's
 * picker theme and primary color, and returns the choice to the activity under request code 1500.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class GroupChatContactPickClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatContactPickClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        info.wafflecopter.multicontactpicker.MultiContactPicker.Builder builder =
                new info.wafflecopter.multicontactpicker.MultiContactPicker.Builder(activity);
        builder.theme(R.style.MyCustomPickerTheme);
        builder.hideScrollbar(false);
        builder.showTrack(true);
        // askPermission(true) hands the contacts permission request to the picker.
        builder.askPermission(true);
        builder.searchIconColor(Integer.valueOf(-1));
        builder.setChoiceMode(0);
        builder.handleColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.colorPrimary));
        builder.bubbleColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.colorPrimary));
        builder.bubbleTextColor(-1);
        builder.setTitleText("Send Contact");
        builder.setLoadingType(0);
        builder.limitToColumn(info.wafflecopter.multicontactpicker.LimitColumn.NONE);
        Integer fadeIn = android.R.anim.fade_in;
        Integer fadeOut = android.R.anim.fade_out;
        // The fade pair is passed twice, so both opening and closing the picker use fade
        // animations.
        builder.setActivityAnimations(fadeIn, fadeOut, fadeIn, fadeOut);
        builder.showPickerForResult(1500);
    }
}
