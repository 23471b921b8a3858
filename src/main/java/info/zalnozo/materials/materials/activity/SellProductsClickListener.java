/*
 * Click handler tied to SellProductsActivity; its onClick body is empty, so a tap does nothing.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class SellProductsClickListener implements View.OnClickListener {
    final SellProductsActivity activity;

    SellProductsClickListener(SellProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
