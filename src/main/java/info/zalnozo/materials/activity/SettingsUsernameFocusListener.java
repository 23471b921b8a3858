/*
 * Starts the server check of the typed username each time its field loses focus; gaining focus
 * sends nothing.
 */
package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Checks the username when its field loses focus.
 */
class SettingsUsernameFocusListener implements View.OnFocusChangeListener {
    final SettingsActivity activity;

    SettingsUsernameFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.checkUsername();
        }
    }
}
