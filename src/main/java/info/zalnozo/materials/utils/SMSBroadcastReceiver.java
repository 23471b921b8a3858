/*
 * Receives the SMS Retriever broadcast from Google Play services and turns its status into calls
 * on a registered SmsListener. It passes the message text on success, calls onTimeout on timeout,
 * and calls onError with a fixed label for three other status codes.
 */
package info.zalnozo.materials.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public class  SMSBroadcastReceiver extends BroadcastReceiver {

    private SmsListener listener;
     @Override
     public void onReceive(Context context, Intent intent) {
         if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
             Log.e("SMS RECEIVER ", "null");

             Bundle extras = intent.getExtras();
             Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

             // The codes are CommonStatusCodes values, and unlisted codes are dropped. With no
             // listener set even the SMS text is discarded, so setListener must be called before
             // the broadcast arrives.
             switch (status.getStatusCode()) {
                 case 0: // success
                     // Get SMS message contents
                     String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                     Log.e("SMS RECEIVER ", message);
                     // Pass the SMS text to the listener
                     if (listener != null) listener.onSmsReceived(message);
                     break;

                 case 15: // timeout
                     if (listener != null) listener.onTimeout();

                     break;
                 case 17: // API not connected
                     // Returning early when there is no listener has the same effect as the break
                     // in the success and timeout cases.
                     if (listener == null) return;
                     listener.onError("API NOT CONNECTED");
                     break;
                 case 7: // network error
                     if (listener == null) return;
                     listener.onError("NETWORK ERROR");
                     break;
                 case 13: // general error
                     if (listener == null) return;
                     listener.onError("SOME THING WENT WRONG");
                     break;
             }
         }
     }

    public interface SmsListener {
        void onTimeout();
        void onError(String error);
        void onSmsReceived(String code);

    }
    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setListener(SmsListener listener) {
    this.listener = listener;
    }
}
