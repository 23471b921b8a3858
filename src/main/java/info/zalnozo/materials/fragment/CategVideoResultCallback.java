/*
 * A ResultCallback whose only method does nothing, so passing it as a handler leaves the fragment
 * unchanged.
 */
package info.zalnozo.materials.fragment;

import info.zalnozo.materials.utils.ResultCallback;

class CategVideoResultCallback implements ResultCallback {
    final CategVideoSearchFragment fragment;

    CategVideoResultCallback(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Results are ignored, as in CategVideoActionCallback.
     */
    @Override
    public void onResult(String postId, String userId, int position, boolean flag) {
    }
}
