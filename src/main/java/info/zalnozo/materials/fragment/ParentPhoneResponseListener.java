/*
 * Parses a lookup reply. When error is false and parent_found is true, it stores parent_phone as
 * the dialog's pending code, requests that number's profile, saves it as the friend's phone in the
 * session and enables the phone flag.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import org.json.JSONObject;

class ParentPhoneResponseListener implements com.android.volley.Response.Listener<String> {
    final LoginDialogFragment loginDialog;

    ParentPhoneResponseListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("SharedAppParent", response);
            JSONObject jObj = new JSONObject(response);
            if (jObj.getBoolean("error") == false && jObj.getBoolean("parent_found")) {
                loginDialog.pendingCode = jObj.getString("parent_phone");

                loginDialog.checkUserProfile(loginDialog.pendingCode);
                loginDialog.session.setFriendsPhone(loginDialog.pendingCode);

                loginDialog.phoneEnabled = true;
            }

        } catch (Exception e) {
            // A failure such as a missing key is logged, and fields set before it keep their new
            // values.
            Log.e("Exception", e.toString());
        }
    }
}
