/*
 * Volley error callback for a publish upload. It logs the error, puts the given message text back
 * into the description field, shows an "UPLOAD FAILED" toast in the custom layout, and finishes
 * the publish screen.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class UploadErrorListener implements com.android.volley.Response.ErrorListener {
    final PublishActivity activity;
    final String message;

    UploadErrorListener(final PublishActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError w) {
        final com.android.volley.NetworkResponse networkResponse = w.networkResponse;
        Log.e("demo", "Volley error: " + w.getMessage() + ", code: " + networkResponse);
        // Restores the text passed in at construction into the description field.
        activity.descriptionField.setText(message);
        // Built on the application context, so the toast stays up after finish() below closes the
        // activity.
        activity.toast = Toast.makeText(activity.getApplicationContext(),
                "UPLOAD FAILED", Toast.LENGTH_LONG);
        final View inflate = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
        ((TextView) inflate.findViewById(R.id.toastText)).setText("UPLOAD FAILED");
        activity.toast.setView(inflate);
        activity.toast.show();
        // The screen closes on every upload failure, after the toast is shown.
        activity.finish();
    }
}
