package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.sydarix.strong.pr.PRWorker;

/**
 * The personal-record cache. rebuild() queues the PR worker (unique work "pr") with
 * "invalidate" set, so every record is computed again.
 */
public final class RecordStore {
    public final Context context;

    public RecordStore(Context context) {
        this.context = context;
    }

    public void rebuild() {
        Data input = new Data.Builder().putBoolean("invalidate", true).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PRWorker.class).setInputData(input).build();
        WorkManager.getInstance(context).enqueueUniqueWork("pr", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
