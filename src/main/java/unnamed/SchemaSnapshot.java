package unnamed;

import java.util.ArrayList;

/** The classes of a store's schema. */
public final class SchemaSnapshot {
    public final ArrayList classes;

    public SchemaSnapshot(ArrayList classes) {
        this.classes = classes;
    }

    // The class of that name, or null.
    public ClassSpec get(String name) {
        for (Object spec : classes) {
            if (((ClassSpec) spec).name.equals(name)) {
                return (ClassSpec) spec;
            }
        }
        return null;
    }
}
