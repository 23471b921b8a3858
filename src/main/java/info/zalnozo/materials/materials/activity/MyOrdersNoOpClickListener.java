/*
 * Its onClick body is empty, so a view using it runs no code of its own when tapped.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

/**
 * Click listener for MyOrdersActivity that does nothing
 */
class MyOrdersNoOpClickListener implements View.OnClickListener {
    final MyOrdersActivity activity;

    MyOrdersNoOpClickListener(MyOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
