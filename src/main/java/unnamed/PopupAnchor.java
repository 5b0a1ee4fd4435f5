package unnamed;

/** The side of its anchor view that a tooltip opens on. */
public enum PopupAnchor {
    TOP,
    BOTTOM
}
