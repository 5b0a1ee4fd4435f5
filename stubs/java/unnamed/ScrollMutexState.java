// Stand-in for R8-renamed internals of compose foundation (a scrollable state's mutex, its priority
// and its in-progress flag), which merged program code reads under this name (not served).
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableState;

public final class ScrollMutexState {
    public final MutatorMutex mutex;
    public final MutatePriority priority;
    public final MutableState<Boolean> running;

    public ScrollMutexState(MutatorMutex mutex, MutatePriority priority, MutableState<Boolean> running) {
        this.mutex = mutex;
        this.priority = priority;
        this.running = running;
    }
}
