package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * Only logs the failure. The activity field is never read, so the screen shows no error.
 */
class AddOfferHelpErrorListener implements c.a.a.r.a_2 {
    final AddOfferHelpActivity activity;

    AddOfferHelpErrorListener(AddOfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e("Offer Help", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
    }
}
