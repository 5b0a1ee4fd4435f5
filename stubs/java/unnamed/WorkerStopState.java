// Stand-in for R8-renamed internals of androidx.work (a worker's run state, not served under this name): only the
// shape its callers use (the stop reason, WorkInfo.STOP_REASON_NOT_STOPPED until the first reason is recorded).
package unnamed;

import androidx.work.WorkInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkerStopState {
    public final AtomicInteger stopReason = new AtomicInteger(WorkInfo.STOP_REASON_NOT_STOPPED);
}
