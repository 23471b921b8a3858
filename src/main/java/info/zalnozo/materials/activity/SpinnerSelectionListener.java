/*
 * Keeps the publish screen's categoryIndex equal to the zero-based position of the item chosen in
 * the spinner. When the selection is cleared, the last index stays in place.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final PublishActivity activity;

    SpinnerSelectionListener(PublishActivity publishActivity) {
        this.activity = publishActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.categoryIndex = position;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
