/*
 * Plus button for the order count: the count rises by one with no upper limit, and the total
 * becomes unit rate times the new count after a rupee sign, e.g. count 2 at rate 50 becomes 3 with
 * 150.0.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class IncrementClickListener implements View.OnClickListener{

    final MaterialsPageActivity activity;

    IncrementClickListener(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.countInput.setText(String.valueOf(Integer.valueOf(activity.countInput.getText().toString())+1));
        activity.totalRateView.setText("\u20B9"+String.valueOf(activity.totalAmount*Integer.valueOf(activity.countInput.getText().toString())));
    }
}
