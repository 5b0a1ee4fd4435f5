package unnamed;

import kotlin.jvm.functions.Function2;

/** A header cell whose events go to listener (cell, event) (UiActionDispatcher 3). */
public final class ExpandedHeaderCell {
    public Function2 listener;
}
