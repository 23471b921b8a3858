/*
 * Receives item results from a ResultCallback for the featured ads screen; onResult ignores the
 * id, name, size and selected flag it is given.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.ResultCallback;

class FeatureAdCallbackListener implements ResultCallback {
    final FeatureAdActivity activity;

    FeatureAdCallbackListener(FeatureAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String id, final String name, final int size, final boolean selected) {
    }
}
