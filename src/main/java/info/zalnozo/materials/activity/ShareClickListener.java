package info.zalnozo.materials.activity;

import android.view.View;

import org.json.JSONObject;

/**
 * Share button of the network screen: opens the contact picker so the user can pick the people
 * to share the app with. The picks come back to NetworkActivity.onActivityResult under request
 * code 991. The network response the button was set up with is kept with it.
 */
class ShareClickListener implements View.OnClickListener {
    final NetworkActivity activity;
    final JSONObject network;

    ShareClickListener(NetworkActivity activity, JSONObject network) {
        this.activity = activity;
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        info.wafflecopter.multicontactpicker.MultiContactPicker.Builder builder = new info.wafflecopter.multicontactpicker.MultiContactPicker.Builder(activity);
        builder.hideScrollbar(false);
        builder.showTrack(true);
        builder.askPermission(true);
        builder.setChoiceMode(info.wafflecopter.multicontactpicker.MultiContactPicker.CHOICE_MODE_MULTIPLE);
        builder.setTitleText("Share with");
        builder.setLoadingType(info.wafflecopter.multicontactpicker.MultiContactPicker.LOAD_ASYNC);
        builder.limitToColumn(info.wafflecopter.multicontactpicker.LimitColumn.NONE);
        builder.showPickerForResult(991);
    }
}
