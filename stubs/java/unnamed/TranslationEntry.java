// Stand-in for library-private internals of androidx.compose.ui (a semantics node with its adjusted bounds; not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

/** One node of a TranslationHost. */
public class TranslationEntry {
    public SemanticsNode info;
}
