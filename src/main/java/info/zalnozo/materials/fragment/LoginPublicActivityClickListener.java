package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.activity.PublicActivity;

/**
 * Skip button: closes the dialog and opens the public feed.
 */
class LoginPublicActivityClickListener implements View.OnClickListener {
    final LoginDialogFragment dialog;

    LoginPublicActivityClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(dialog.getActivity(), PublicActivity.class);
        // CLEAR_TOP reuses a PublicActivity already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dialog.getActivity().startActivity(intent);
        dialog.dismiss();
    }
}
