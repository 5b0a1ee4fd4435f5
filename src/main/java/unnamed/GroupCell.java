package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The column labels above a set group's sets; isCollapsed picks the chevron. */
public final class GroupCell extends SetPosition {
    public final ExerciseGroup group;
    public final ArrayList labels;
    public final Integer color;
    public final boolean isCollapsed;

    public GroupCell(ExerciseGroup group, List labels, Integer color, boolean isCollapsed) {
        super("labels-" + group.id, -1);
        this.group = group;
        this.labels = new ArrayList(labels);
        this.color = color;
        this.isCollapsed = isCollapsed;
    }
}
