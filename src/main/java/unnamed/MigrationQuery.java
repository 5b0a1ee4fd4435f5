package unnamed;

import java.util.List;

/** All objects of one class of a MigrationRealm; first() narrows it to the first one. */
public final class MigrationQuery {
    public final MigrationRealm realm;
    public final String className;

    public MigrationQuery(MigrationRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    // Reading objects needs the store's dynamic layer, which the krdb stand-in does not serve.
    public List find() {
        throw new UnsupportedOperationException("krdb dynamic realm");
    }

    public First first() {
        return new First(this);
    }

    /** The first object of the query, or null. */
    public static final class First {
        public final MigrationQuery query;

        public First(MigrationQuery query) {
            this.query = query;
        }

        public Object find() {
            List all = query.find();
            return all.isEmpty() ? null : all.get(0);
        }
    }
}
