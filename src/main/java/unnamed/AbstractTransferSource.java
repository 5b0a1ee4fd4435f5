/*
 * Feeds transfer progress to registered TransferMonitor listeners so they can build a throughput
 * estimate. The expected call order is transferInitializing, then any number of bytesTransferred,
 * then transferEnded. The first starts each monitor's clock and raises its stream count, the
 * second adds bytes to its pending count, and the last turns the pending bytes and elapsed time
 * into a sample and clears the spec. Only sources built with isNetwork set change monitor state,
 * and each monitor is updated while holding its own lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class AbstractTransferSource implements Builder {
    /**
     * Number of registered listeners, kept equal to the list size; every notification loop stops
     * at this count.
     */
    public int listenerCount;
    public TransferSpec dataSpec;
    public final boolean isNetwork;
    public final ArrayList listeners;

    public AbstractTransferSource(boolean z) {
        this.isNetwork = z;
        this.listeners = new ArrayList(1);
    }

    @Override // unnamed.Builder
    public final void addTransferListener(TransferMonitor transferListener) {
        // Throws NullPointerException for a null listener before anything is stored.
        transferListener.getClass();
        ArrayList arrayList = this.listeners;
        // A listener that is already present is ignored, so it is notified once per event.
        if (!arrayList.contains(transferListener)) {
            arrayList.add(transferListener);
            this.listenerCount++;
        }
    }

    public final void bytesTransferred(int i) {
        TransferSpec dataSpec = this.dataSpec;
        String sdkInt = PlatformInfo.SDK_INT;
        for (int i3 = 0; i3 < this.listenerCount; i3++) {
            TransferMonitor transferListener = (TransferMonitor) this.listeners.get(i3);
            boolean z = this.isNetwork;
            synchronized (transferListener) {
                MonitorDefaults defaults = TransferMonitor.DEFAULTS;
                // only network transfers are counted; the spec's flags are read but not tested
                boolean counted = false;
                if (z) {
                    byte flags = dataSpec.flags;
                    counted = true;
                }
                if (counted) {
                    // Bytes stay pending until transferEnded folds them into a sample.
                    transferListener.bytesSinceSample += i;
                }
            }
        }
    }

    public final void transferEnded() {
        TransferSpec dataSpec = this.dataSpec;
        String sdkInt = PlatformInfo.SDK_INT;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferMonitor transferListener = (TransferMonitor) this.listeners.get(i2);
            boolean z = this.isNetwork;
            synchronized (transferListener) {
                MonitorDefaults defaults = TransferMonitor.DEFAULTS;
                boolean counted = false;
                if (z) {
                    byte flags = dataSpec.flags;
                    counted = true;
                }
                if (counted) {
                    // Ending needs a matching transferInitializing that raised the stream count.
                    MiscUtilKt.requireState(transferListener.streamCount > 0);
                    transferListener.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i3 = (int) (elapsedRealtime - transferListener.startTimeMs);
                    transferListener.elapsedMs += i3;
                    long j = transferListener.bytesAccumulated;
                    long j2 = transferListener.bytesSinceSample;
                    transferListener.bytesAccumulated = j + j2;
                    // With zero elapsed milliseconds no sample is taken, and the pending bytes and
                    // start time carry over; this also avoids dividing by zero.
                    if (i3 > 0) {
                        // The weight is the square root of the bytes and the value is bits per
                        // second: 100000 bytes over 500 ms gives weight 316 and 1,600,000 bit/s.
                        transferListener.slidingPercentile.addSample((int) Math.sqrt(j2), (((float) j2) * 8000.0f) / i3);
                        // The estimate is refreshed only after 2000 ms in total or 524288 bytes in
                        // total; until then it keeps its earlier value.
                        if (transferListener.elapsedMs >= 2000L || transferListener.bytesAccumulated >= 524288L) {
                            transferListener.bitrateEstimate = (long) transferListener.slidingPercentile.getBitrate();
                        }
                        transferListener.onSample(i3, transferListener.bytesSinceSample, transferListener.bitrateEstimate);
                        transferListener.startTimeMs = elapsedRealtime;
                        transferListener.bytesSinceSample = 0L;
                    }
                    transferListener.streamCount--;
                }
            }
        }
        this.dataSpec = null;
    }

    public final void notifyListeners() {
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferMonitor) this.listeners.get(i)).getClass();
        }
    }

    public final void transferInitializing(TransferSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferMonitor transferListener = (TransferMonitor) this.listeners.get(i);
            boolean z = this.isNetwork;
            synchronized (transferListener) {
                MonitorDefaults defaults = TransferMonitor.DEFAULTS;
                if (z) {
                    // Only the first of several overlapping streams starts the clock, so
                    // concurrent transfers share one timing window.
                    if (transferListener.streamCount == 0) {
                        transferListener.clock.getClass();
                        transferListener.startTimeMs = SystemClock.elapsedRealtime();
                    }
                    transferListener.streamCount++;
                }
            }
        }
    }
}
