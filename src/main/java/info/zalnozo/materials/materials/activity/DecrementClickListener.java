/*
 * Minus button for the order count. While the count is above zero it drops by one, and the total
 * becomes unit rate times the new count, shown after a rupee sign, so the count cannot go below
 * zero. Example: count 3 at rate 50 becomes 2 with a total of 100.0.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class DecrementClickListener implements View.OnClickListener{

    final MaterialsPageActivity activity;

    DecrementClickListener(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Integer.valueOf(activity.countInput.getText().toString())>0) {
            activity.countInput.setText(String.valueOf(Integer.valueOf(activity.countInput.getText().toString()) - 1));
            activity.totalRateView.setText("\u20B9"+String.valueOf(activity.totalAmount*Integer.valueOf(activity.countInput.getText().toString())));
        }
    }
}
