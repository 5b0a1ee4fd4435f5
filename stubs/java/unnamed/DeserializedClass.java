// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.List;
import java.util.Set;

/** A class read from Kotlin metadata: its proto and the context it was deserialized in. */
public abstract class DeserializedClass {
    /** The parts of the class proto read here. */
    public static final class ClassProto {
        public final List<EnumEntryProto> enumEntries;

        public ClassProto(List<EnumEntryProto> enumEntries) {
            this.enumEntries = enumEntries;
        }
    }

    /** The name table and shared components the class was read with. */
    public static final class Context {
        public final NameTable nameTable;
        public final DeserializationComponents components;

        public Context(NameTable nameTable, DeserializationComponents components) {
            this.nameTable = nameTable;
            this.components = components;
        }
    }

    public final ClassProto proto;
    public final Context context;

    protected DeserializedClass(ClassProto proto, Context context) {
        this.proto = proto;
        this.context = context;
    }

    /** The names of the functions and properties the class declares or inherits. */
    public abstract Set memberNames();

    /** The descriptor of the enum entry with this name. */
    public abstract Object enumEntry(Object name, Object proto);
}
