/*
 * Applies the both-role choice in SettingsActivity: it highlights its own button, greys the buyer
 * and seller buttons, sets userRole to "both" and shows a custom toast saying so.
 */
package info.zalnozo.materials.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class SettingsBothTypeClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    
    SettingsBothTypeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.buyerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
        activity.sellerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
        activity.bothButton.setBackgroundColor(activity.getResources()
                .getColor(R.color.colorAccent));
        // Only the activity field changes here; this listener neither sends anything to the server
        // nor writes to the session.
        activity.userRole = "both";
        activity.toast = Toast.makeText(activity.getApplicationContext(), "Both Buyer and Seller Options " +
                "will be Visible", Toast.LENGTH_LONG);
        final LayoutInflater inflater = activity.getLayoutInflater();
        // The toast shows the inflated custom_toast layout after setView, so its text comes from
        // shareText and not from the string given to makeText.
        final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
        TextView shareText = (TextView) layout.findViewById(R.id.toastText);
        shareText.setText("Both Buyer and Seller Options will be Visible");
        activity.toast.setView(layout);
        activity.toast.show();
    }
}
