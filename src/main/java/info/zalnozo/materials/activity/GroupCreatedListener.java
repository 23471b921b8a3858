/*
 * Runs when the group creation request succeeds and ignores the response body. It shows a custom
 * toast saying the group was created, then opens GroupInsideActivity for the session's place id
 * and finishes the creating screen.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class GroupCreatedListener implements com.android.volley.Response.Listener<String> {

    final MakeGroupActivity activity;

    GroupCreatedListener(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            activity.toast = Toast.makeText(activity.getApplicationContext(), "Group Created", Toast.LENGTH_LONG);
            LayoutInflater inflater = activity.getLayoutInflater();
            View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
            TextView toastText = (TextView) toastRoot.findViewById(R.id.toastText);
            toastText.setText("Group Created");
            activity.toast.setView(toastRoot);
            activity.toast.show();

            Intent intent2 = new Intent(activity.getApplicationContext(), GroupInsideActivity.class);
            // The place id comes from the session, not from the response.
            intent2.putExtra("place_id", activity.userSession.getPlaceId());
            // finish only marks this screen to close, so startActivity still launches the next
            // screen from it.
            activity.finish();
            activity.startActivity(intent2);
        } catch (Exception e) {
            // An exception while building the toast or the intent is logged at debug level and
            // nothing else happens.
            Log.d("Exception", e.toString());
        }
    }

}
