/*
 * Handles a click for one fixed aspect string. When the activity allows aspect changes, it tints
 * the done and aspect-ratio buttons dark gray and asks the activity to apply that aspect.
 */
package net.garvedex.videcrop;

import android.graphics.PorterDuff;
import android.view.View;

class AspectRatioClickListener implements View.OnClickListener {
    final String aspect;
    final VideoCropActivity activity;

    AspectRatioClickListener(VideoCropActivity main_activity, String str) {
        this.activity = main_activity;
        this.aspect = str;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while canChangeAspect is false.
        if (this.activity.canChangeAspect) {
            int color = this.activity.context.getResources().getColor(android.R.color.darker_gray);
            this.activity.doneButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            this.activity.aspectRatioButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            this.activity.changeAspectRatio(this.aspect);
        }
    }
}
