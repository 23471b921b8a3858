/*
 * Handles the login reply for LoginDialogFragment. When error is false, it saves the phone, marks
 * the app as waiting for an SMS, swaps the phone form for the verify form and shows the server
 * message in a toast. A true error only logs the message.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements com.android.volley.Response.Listener<String>
{
    final LoginDialogFragment registration;
    final String phone;

    LoginResponseListener(LoginDialogFragment registration, String phone)
    {
        this.registration = registration;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            JSONObject object = new JSONObject(response);
            boolean error = object.getBoolean("error");
            // message is read before the error check. A reply without it throws, is logged, and
            // leaves the dialog unchanged even when error is false.
            String message = object.getString("message");
            if (!error)
            {
                AppPreferences preferences = new AppPreferences(this.registration.getActivity());
                preferences.setPhone(this.phone);
                preferences.setWaitingForSms(true);
                this.registration.setPhoneVisible(false);
                this.registration.setVerifyVisible(true);
                this.registration.showToast(message);
                return;
            }
            Log.e("LoginDialogFragment", "Error: " + message);
            return;
        }
        catch (JSONException e)
        {
            Log.e("LoginDialogFragment", "Error: " + e);
        }
    }
}
