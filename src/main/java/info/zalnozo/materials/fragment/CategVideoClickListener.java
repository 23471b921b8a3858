package info.zalnozo.materials.fragment;

import android.view.View;

/**
 * A tap on the collapsed search view opens its text field.
 */
class CategVideoClickListener implements View.OnClickListener {
    final CategVideoSearchFragment fragment;

    CategVideoClickListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchView.setIconified(false);
    }
}
