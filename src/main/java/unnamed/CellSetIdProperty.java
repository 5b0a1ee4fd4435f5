/*
 * Property reference that reads and writes the id of a CellSetRealm through one shared INSTANCE;
 * get returns the realm's id and set casts its value to String before storing it.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;

public final class CellSetIdProperty extends PropertyReference {
    public static final CellSetIdProperty INSTANCE;

    public CellSetIdProperty(final int arity, final Class owner, final String name, final String signature) {
        super(arity, owner, name, signature);
    }

    @Override
    public Object get(final Object o) {
        return ((CellSetRealm) o).getId();
    }

    @Override
    public void set(final Object o, final Object o2) {
        ((CellSetRealm) o).setId((String) o2);
    }

    static {
        // INSTANCE is the only instance created here, with arity 0, owner CellSetRealm and the
        // getter's name and JVM signature.
        INSTANCE = new CellSetIdProperty(0, CellSetRealm.class, "id", "getId()Ljava/lang/String;");
    }
}
