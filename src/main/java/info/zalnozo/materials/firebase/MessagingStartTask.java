package info.zalnozo.materials.firebase;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Starts MessagingService from a background thread on behalf of MyJobService, then finishes its
 * job.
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
        service.jobFinished(service.params, false);
        return null;
    }
}
