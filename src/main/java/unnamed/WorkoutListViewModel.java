package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The state behind the workout tab's list of routines: the repository, the account's limits and
 * the one-off events (ShowErrorEvent, OpenRoutineEvent, OpenWorkoutEvent, ConfirmStartEvent) the
 * screen collects.
 */
public final class WorkoutListViewModel extends ViewModel {
    /** What the signed-in account may do. */
    public interface Account {
        boolean canCreateRoutine();
    }

    public final Object repository;
    public final Account account;
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

    public WorkoutListViewModel(WorkoutRepository repository, Account account) {
        this.repository = repository;
        this.account = account;
    }
}
