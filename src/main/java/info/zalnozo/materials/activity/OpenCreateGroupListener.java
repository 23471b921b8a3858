/*
 * Click handler that opens CreateGroupActivity from a MessageActivity. It builds the intent with
 * the application context and starts it through the activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class OpenCreateGroupListener implements View.OnClickListener {

    final MessageActivity activity;

    OpenCreateGroupListener(MessageActivity messageActivity) {
        activity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), CreateGroupActivity.class);
        activity.startActivity(intent);
    }

}
