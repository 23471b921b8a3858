/*
 * On click, opens the audio picker with its recorder option on and a limit of one file, for a
 * result the chat activity receives under request code 768.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import com.vincent.filepicker.activity.AudioPickActivity;

class AudioPickClickListener implements View.OnClickListener { final FriendsChatActivity activity;

	AudioPickClickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, AudioPickActivity.class);
		intent.putExtra("IsNeedRecorder", true);
		intent.putExtra("MaxNumber", 1);
		this.activity.startActivityForResult(intent, 768);
	}
}
