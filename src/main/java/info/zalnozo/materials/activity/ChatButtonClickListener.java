/*
 * Click handler for the chat button: an unverified user gets the login dialog, and a verified one
 * is taken to the message list.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;

class ChatButtonClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ChatButtonClickListener(BaseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        // Verification is read from stored preferences at tap time, not cached, so a login through
        // the dialog takes effect on the next tap.
        AppPreferences src = new AppPreferences(activity.getApplicationContext());
        if(!src.isVerified()){
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        }else{
            Intent intent = new Intent(activity.getApplicationContext(), MessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

    }

}
