package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Runs a migration step over every object of a class: the step gets the old object and its
 * counterpart in the new store.
 */
public final class ClassMigrator {
    public final MigrationRealm oldRealm;
    public final MigrationRealm newRealm;
    public final byte kind;

    public ClassMigrator(MigrationRealm oldRealm, MigrationRealm newRealm, byte kind) {
        this.oldRealm = oldRealm;
        this.newRealm = newRealm;
        this.kind = kind;
    }

    // Pairing old and new objects needs the store's dynamic layer, which the krdb stand-in does not serve.
    public void migrateClass(String className, Function2 step) {
        throw new UnsupportedOperationException("krdb dynamic realm");
    }
}
