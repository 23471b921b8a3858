package net.garvedex.videcrop;

import android.widget.SeekBar;

/**
 * The trim bar: where the user leaves it, in milliseconds, is where the kept part starts.
 */
class TrimSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoCropActivity activity;

    TrimSeekBarListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.setTrimStart(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
