package unnamed;

/**
 * The store configuration a schema migration (TaggedDispatcher.migrate) runs with: realmPath is the
 * store file, next to which the backup and the pending import are written.
 */
public final class MigrationConfig {
    public final String realmPath;

    public MigrationConfig(String realmPath) {
        this.realmPath = realmPath;
    }
}
