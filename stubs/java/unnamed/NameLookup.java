// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NameLookup {
    private NameLookup() {
    }

    /** The name stored at index; a name in angle brackets is special. */
    public static Name getName(NameTable table, int index) {
        return Name.guessByFirstCharacter(table.strings.get(index));
    }
}
