/*
 * Reads the login reply and, only when error is false and plugged equals 1, marks the session as
 * plugged and dismisses the dialog.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import org.json.JSONObject;

class LoginResponseListener2 implements com.android.volley.Response.Listener<String> {
    final LoginDialogFragment loginDialog;

    LoginResponseListener2(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("LoginDialogFragmrnt", response);

            JSONObject jObj = new JSONObject(response);
            if (jObj.getBoolean("error") == false && jObj.getInt("plugged") == 1) {
                loginDialog.session.setPlugged();
                loginDialog.dismiss();
            }

        } catch (Exception e) {
            // Any exception, such as malformed JSON or a missing key, is logged and the dialog
            // stays open.
            Log.e("Exception", e.toString());
        }
    }
}
