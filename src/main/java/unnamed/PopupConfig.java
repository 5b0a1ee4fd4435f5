package unnamed;

/**
 * What a log header's popup offers (ActionClickListener2 kinds 5 and 6): noteHeader shows only the
 * delete entry; otherwise warmUpState is the warm-up entry (hidden, add or update) and expanded
 * (rest timers on) and selected (a sticky note exists) check their entries.
 */
public final class PopupConfig {
    public final boolean noteHeader;
    public final MetricState warmUpState;
    public final boolean expanded;
    public final boolean selected;

    public PopupConfig(boolean noteHeader, MetricState warmUpState, boolean expanded, boolean selected) {
        this.noteHeader = noteHeader;
        this.warmUpState = warmUpState;
        this.expanded = expanded;
        this.selected = selected;
    }
}
