/*
 * On click, configures the multi-contact picker with the app theme, a primary-colour scroll handle
 * and bubble, white bubble text and search icon, fade animations and a "Send Contact" title, then
 * opens it for a result under request code 1500.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class ContactPickClickListener implements View.OnClickListener { final FriendsChatActivity activity;

	ContactPickClickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		info.wafflecopter.multicontactpicker.MultiContactPicker.Builder contactPickerBuilder = new info.wafflecopter.multicontactpicker.MultiContactPicker.Builder(this.activity);
		contactPickerBuilder.theme(R.style.MyCustomPickerTheme);
		contactPickerBuilder.hideScrollbar(false);
		contactPickerBuilder.showTrack(true);
		contactPickerBuilder.askPermission(true);
		// A colour int of -1 is opaque white (0xFFFFFFFF); the same value sets the bubble text
		// colour.
		contactPickerBuilder.searchIconColor(Integer.valueOf(-1));
		contactPickerBuilder.setChoiceMode(0);
		contactPickerBuilder.handleColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorPrimary));
		contactPickerBuilder.bubbleColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorPrimary));
		contactPickerBuilder.bubbleTextColor(-1);
		contactPickerBuilder.setTitleText("Send Contact");
		contactPickerBuilder.setLoadingType(0);
		contactPickerBuilder.limitToColumn(info.wafflecopter.multicontactpicker.LimitColumn.NONE);

		Integer enter = android.R.anim.fade_in;
		Integer exit = android.R.anim.fade_out;
		// The same fade-in and fade-out resources fill all four animation arguments.
		contactPickerBuilder.setActivityAnimations(enter, exit, enter, exit);
		contactPickerBuilder.showPickerForResult(1500);
	}
}
