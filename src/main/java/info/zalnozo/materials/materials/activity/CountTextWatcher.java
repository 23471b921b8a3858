package info.zalnozo.materials.materials.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the total in step with the count field, whether the count is typed or changed by the plus
 * and minus buttons. A count that is not a whole number (an empty field, say) shows no total.
 */
class CountTextWatcher implements TextWatcher {

    final MaterialsPageActivity activity;

    CountTextWatcher(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // e.g. a rate of 50.0 at count 3 shows ₹150.0, as the plus and minus buttons do.
            activity.totalRateView.setText("\u20B9" + String.valueOf(activity.totalAmount * Integer.valueOf(s.toString())));
        } catch (NumberFormatException e) {
            activity.totalRateView.setText("");
        }
    }
}
