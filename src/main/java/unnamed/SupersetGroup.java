package unnamed;

import java.util.List;

/**
 * A folder's templates in their new order, as a drag in the templates list leaves them: the
 * folder id, whether the folder is left as it is (skip), and the template ids in order.
 */
public final class SupersetGroup {
    public final String id;
    public final boolean skip;
    public final List workoutIds;

    public SupersetGroup(String id, boolean skip, List workoutIds) {
        this.id = id;
        this.skip = skip;
        this.workoutIds = workoutIds;
    }
}
