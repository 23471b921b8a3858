/*
 * Selects the buyer role on the settings screen. It highlights the buyer button in the accent
 * color, greys the seller and both buttons, records the role in activity.userRole, and confirms
 * with a custom toast.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class SettingsBuyerClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsBuyerClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buyerButton.setBackgroundColor(
                activity.getResources().getColor(R.color.colorAccent));
        activity.sellerButton.setBackgroundColor(
                activity.getResources().getColor(R.color.grey));
        activity.bothButton.setBackgroundColor(
                activity.getResources().getColor(R.color.grey));

        // The role is stored only in the activity field; nothing here writes it to preferences.
        activity.userRole = "buyer";

        // The toast is kept in activity.toast, so other code in the activity can reach the last
        // toast shown.
        activity.toast = Toast.makeText(activity.getApplicationContext(),
                "Only Buyer Options will be Visible", Toast.LENGTH_LONG);
        View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast,
                (ViewGroup) activity.
                        findViewById(R.id.rootlayout));
        TextView toastText = (TextView) toastView.
                findViewById(R.id.toastText);
        toastText.setText("Only Buyer Options will be Visible");
        activity.toast.setView(toastView);
        activity.toast.show();
    }
}
