/*
 * Click listener constructed with the AboutActivity it belongs to, which it keeps in a final
 * field.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
