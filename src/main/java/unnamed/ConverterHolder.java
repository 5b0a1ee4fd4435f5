/*
 * Holds two shared Compose HorizontalAlignmentLine constants, one merging values with
 * IntMinFunction and one with IntMaxFunction.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final androidx.compose.ui.layout.HorizontalAlignmentLine leftConverter = new androidx.compose.ui.layout.HorizontalAlignmentLine(IntMinFunction.INSTANCE);
    public static final androidx.compose.ui.layout.HorizontalAlignmentLine rightConverter = new androidx.compose.ui.layout.HorizontalAlignmentLine(IntMaxFunction.INSTANCE);
}
