package unnamed;

/** An event of an ExpandedHeaderCell (UiActionDispatcher 3). */
public class HeaderEvent {
}
