/*
 * Lazily supplies a WorkManager database DAO chosen by a byte index, as a Function0 that builds a
 * new object on each invoke.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final byte index;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl workDatabase_Impl, byte b) {
        this.index = b;
        this.database = workDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 each pick a specific class. 6 and any other value fall to the default
        // PreferenceStore, and all of them are bound to the same database.
        switch (index) {
            case 0 -> {
                return new SpecDao(database);
            }
            case 1 -> {
                return new StorageQuery(database);
            }
            case 2 -> {
                return new TagDao(database);
            }
            case 3 -> {
                return new SystemIdDao(database);
            }
            case 4 -> {
                return new NameDao(database);
            }
            case 5 -> {
                return new ValueHolder4(database);
            }
            default -> {
                return new PreferenceStore(database);
            }
        }
    }
}
