package info.zalnozo.materials.firebase;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

public class MyJobService extends  JobService {

    public MyJobService() {
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public boolean onStartJob(JobParameters jobparameters) {
        params = jobparameters;
        task = new MessagingStartTask(this);
        task.execute();
        // Returning true tells the scheduler that work continues on the background task after this
        // method returns; the task calls jobFinished when it is done.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobparameters) {
        // Returning false asks the scheduler not to reschedule a job that was stopped.
        return false;
    }

    private AsyncTask task;
    JobParameters params;
}
