/*
 * Shows in settings whether a chosen username can be used: the reply's "username_available" flag,
 * or typed text equal to the activity's userId, turns the marker into a green tick and sets
 * enabled; otherwise the marker becomes a red close icon and enabled is cleared.
 */
package info.zalnozo.materials.activity;

import android.graphics.PorterDuff;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class UsernameCheckResponseListener implements com.android.volley.Response.Listener<String> {
    final SettingsActivity activity;
    UsernameCheckResponseListener(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        Log.e("PlacesActi", "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            // The typed text is trimmed first, so " name " matches "name", and input equal to
            // userId passes even when the server reports false.
            if(obj.getBoolean("username_available")||activity.userId.equals( activity.username.getText().toString().trim())){

                Log.e("onFocusChangeJSONObject", "height: " + "checkUsername" + obj.getBoolean("username_available"));
                activity.usernameAvailable.setImageResource(R.drawable.ic_done_grey600_24dp);
                // MULTIPLY mode tints the grey icon with the chosen colour.
                activity.usernameAvailable.setColorFilter(
                        android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(),R.color.green), PorterDuff.Mode.MULTIPLY);

                activity.enabled=true;
            }else{

                Log.e("onFocusChange", "height: " + "checkUsername" + obj.getBoolean("username_available"));
                activity.usernameAvailable.setImageResource(R.drawable.close_grey);
                activity.usernameAvailable.setColorFilter(
                        android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(),R.color.red), PorterDuff.Mode.MULTIPLY);

                activity.enabled=false;
            }

        } catch (Exception e) {
            // Bad JSON or a missing flag leaves the icon and enabled as they were.
            Log.d("Exception", e.toString());
        }

    }
}
