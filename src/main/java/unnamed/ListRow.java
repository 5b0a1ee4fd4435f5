package unnamed;

/**
 * A row of the templates tab: the scheduled-workouts header, a folder header, a template, or an
 * empty folder's card. id tells rows apart across updates; span is how many grid columns the row
 * takes (capped at the grid's column count).
 */
public abstract sealed class ListRow permits HeaderItem, ExerciseHeaderRow, SetRow, EmptyFolder {
    public final String id;
    public final long span;

    protected ListRow(String id, long span) {
        this.id = id;
        this.span = span;
    }
}
