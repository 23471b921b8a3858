/*
 * Click listener that holds the offer-help activity and has an empty onClick, so taps on the view
 * it is set on do nothing.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

class OfferHelpNoOpClickListener implements View.OnClickListener {
    final OfferHelpActivity activity;

    OfferHelpNoOpClickListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

    }
}
