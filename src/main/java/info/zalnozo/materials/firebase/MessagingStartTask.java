package info.zalnozo.materials.firebase;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Starts MessagingService from a background thread on behalf of MyJobService.
 */
class MessagingStartTask extends AsyncTask {
    final MyJobService service;

    MessagingStartTask(MyJobService service) {
        super();
        this.service = service;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        service.startService(new Intent(service, MessagingService.class));
        return null;
    }
}
