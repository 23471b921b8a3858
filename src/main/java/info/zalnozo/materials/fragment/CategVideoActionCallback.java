/*
 * Result callback tied to a category video fragment; its onResult receives a key, error text,
 * status and link flag, and acts on none of them.
 */
package info.zalnozo.materials.fragment;

import info.zalnozo.materials.utils.ResultCallback;

class CategVideoActionCallback implements ResultCallback {
    final CategVideoFragment fragment;

    CategVideoActionCallback(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String apiKey, String error, int status, boolean linkSent) {
    }
}
