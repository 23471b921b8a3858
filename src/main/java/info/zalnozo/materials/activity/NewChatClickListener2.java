/*
 * Opens NewChatActivity from the message screen when clicked, building the intent on the
 * application context and starting it through the activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class NewChatClickListener2 implements View.OnClickListener {
    final MessageActivity activity;

    NewChatClickListener2(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity.getApplicationContext(), NewChatActivity.class);
        activity.startActivity(intent);
    }
}
