/*
 * Task that applies a snapshot state and then always throws SnapshotApplyConflictException. That
 * exception, or any failure from apply, is rethrown unchanged and without wrapping.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

public final class SnapshotConflictTask extends ParcelWriter {
    public final SnapshotState conflictSource;

    public SnapshotConflictTask(SnapshotState snapshotState) {
        super((byte) 11);
        this.conflictSource = snapshotState;
    }

    @Override
    public final void run() {
        try {
            this.conflictSource.apply();
            throw new SnapshotApplyConflictException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
