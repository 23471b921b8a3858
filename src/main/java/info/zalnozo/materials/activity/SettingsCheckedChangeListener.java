/*
 * Writes the toggle's checked state straight to the session's muted setting on each change, so
 * checked means muted.
 */
package info.zalnozo.materials.activity;

import android.widget.CompoundButton;

class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsCheckedChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.session.setMuted(isChecked);
    }
}
