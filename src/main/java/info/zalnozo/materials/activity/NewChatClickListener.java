package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Tapping the search view does nothing on the new chat screen.
 */
class NewChatClickListener implements View.OnClickListener {

    final NewChatActivity activity;

    NewChatClickListener(NewChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
