package unnamed;

import java.util.List;

/** The loaded workout rows with the profile setting (0 when there is no profile). */
public final class WorkoutListState {
    public final int setting;
    public final List items;

    public WorkoutListState(int setting, List items) {
        this.setting = setting;
        this.items = items;
    }
}
