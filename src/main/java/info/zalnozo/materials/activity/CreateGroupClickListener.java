/*
 * On click, opens CreateGroupNameActivity and passes the creating activity's selectedContacts list
 * as the "selectedArrayList" extra.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class CreateGroupClickListener implements View.OnClickListener {
	final CreateGroupActivity activity;

	CreateGroupClickListener(CreateGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), CreateGroupNameActivity.class);
		// The field is read at click time, so contacts picked after this listener was made are
		// included.
		intent.putExtra("selectedArrayList", activity.selectedContacts);
		activity.startActivity(intent);
	}
}
