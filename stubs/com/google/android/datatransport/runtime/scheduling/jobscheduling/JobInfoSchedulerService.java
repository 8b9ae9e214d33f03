// Stand-in for datatransport's JobInfoSchedulerService; only the members app.dispatch2.ActionTask uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {
    public void jobFinished(JobParameters params, boolean reschedule) {}
}
