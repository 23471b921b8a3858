/*
 * Forwards any click to BuyProductsActivityNew.postPrivate with no check of its own; the clicked
 * view is ignored.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

/**
 * <code>View.OnClickListener</code> for BuyProductsActivityNew
 */
class BuyProductsClickListener implements View.OnClickListener {
    final BuyProductsActivityNew activity;
    BuyProductsClickListener(BuyProductsActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.postPrivate();
    }
}
