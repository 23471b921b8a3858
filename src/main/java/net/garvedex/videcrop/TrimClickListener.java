/*
 * Forwards each click to the activity's onTrimClicked; the clicked view itself is unused.
 */
package net.garvedex.videcrop;

import android.view.View;

class TrimClickListener implements View.OnClickListener {
    final VideoCropActivity activity;

    TrimClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTrimClicked();
    }
}
