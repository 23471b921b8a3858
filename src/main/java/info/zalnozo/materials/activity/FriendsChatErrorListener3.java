package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

/**
 * Logs the failure and shows its message to the user in a short toast.
 */
class FriendsChatErrorListener3 implements c.a.a.r.a_2 {

    final FriendsChatActivity activity;

    FriendsChatErrorListener3(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m clientError = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + clientError);
        Toast.makeText(activity.getApplicationContext(),
                "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
