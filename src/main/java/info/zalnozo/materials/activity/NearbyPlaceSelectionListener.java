/*
 * ResultCallback that forwards place, lang and commentNo to NearbyActivity.sendLike; the
 * showComment argument is not passed on.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.ResultCallback;

class NearbyPlaceSelectionListener implements ResultCallback {
    final NearbyActivity activity;

    NearbyPlaceSelectionListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String place, String lang, int commentNo, boolean showComment) {
        activity.sendLike(place, lang, commentNo);
    }
}
