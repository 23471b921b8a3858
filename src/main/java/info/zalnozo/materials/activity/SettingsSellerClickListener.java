/*
 * Selects the seller role on the settings screen. It highlights the seller button in the accent
 * color, greys the buyer and both buttons, records the role in activity.userRole, and confirms
 * with a custom toast.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class SettingsSellerClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsSellerClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buyerButton.setBackgroundColor(
                activity.getResources().getColor(R.color.grey));
        activity.sellerButton.setBackgroundColor(
                activity.getResources().getColor(R.color.colorAccent));
        activity.bothButton.setBackgroundColor(
                activity.getResources().getColor(R.color.grey));

        // The role is stored only in the activity field; nothing here writes it to preferences.
        activity.userRole = "seller";

        // The toast is kept in activity.toast, so other code in the activity can reach the last
        // toast shown.
        activity.toast = Toast.makeText(activity.getApplicationContext(),
                "Only Seller Options will be Visible", Toast.LENGTH_LONG);
        View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast,
                (ViewGroup) activity.
                        findViewById(R.id.rootlayout));
        TextView toastText = (TextView) toastView.
                findViewById(R.id.toastText);
        toastText.setText("Only Seller Options will be Visible");
        activity.toast.setView(toastView);
        activity.toast.show();
    }
}
