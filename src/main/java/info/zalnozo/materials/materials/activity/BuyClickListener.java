/*
 * Click listener that passes every tap on its view to the owning MaterialsPageActivity's
 * placeOrder method.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final MaterialsPageActivity activity;

    BuyClickListener(MaterialsPageActivity materialsPageActivity) {
        activity = materialsPageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.placeOrder();
    }
}
