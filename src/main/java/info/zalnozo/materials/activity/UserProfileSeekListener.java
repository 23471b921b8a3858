package info.zalnozo.materials.activity;

import android.widget.SeekBar;

/**
 * The auto-slide speed: progress 0 stops it, the rest of the bar gives speeds 1 to 3 in equal
 * thirds (UserProfileSlideRunnable turns them into delays). Letting go of the bar restarts the
 * slide with the new speed, 3 s later.
 */
class UserProfileSeekListener implements SeekBar.OnSeekBarChangeListener {
    final UserProfileClick click;

    UserProfileSeekListener(UserProfileClick click) {
        this.click = click;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        click.feedLimit = progress == 0 ? 0 : Math.min(3, 1 + progress * 3 / (seekBar.getMax() + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        click.handler.removeCallbacks(click.scrollRunnable);
        if (click.feedLimit > 0) {
            click.handler.postDelayed(click.scrollRunnable, 3000);
        }
    }
}
