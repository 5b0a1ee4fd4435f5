package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.functions.Function1;

/**
 * A write on the workout with a given id, run by LocalStore.write. Kind 14 (a template) and 16 (a
 * log) delete it: it is hidden and marked changed so the deletion reaches the server (as does 17,
 * an archived template). Kind 15 stores a template copy of it; kind 18 takes it out of the archive.
 * A missing workout writes nothing.
 */
public final class IdWriteBlock implements Function1 {
    public final String id;
    public final byte kind;
    public final WorkoutRepository repository;

    public IdWriteBlock(String id, byte kind) {
        this.id = id;
        this.kind = kind;
        this.repository = null;
    }

    public IdWriteBlock(byte kind, WorkoutRepository repository, String id) {
        this.id = id;
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object realm) {
        LocalStore store = (LocalStore) realm;
        WorkoutRealm workout = (WorkoutRealm) store.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", this.id).first().find();
        if (workout == null) {
            return null;
        }
        if (this.kind == 15) {
            return WorkoutRepository.duplicateWorkout(store, workout, SetGroupType.TEMPLATE);
        }
        if (this.kind == 18) {
            workout.setArchived(false);
            workout.updateLastChanged();
            // archiving took it out of its folder: it goes back into My Templates, as the preview's unarchive puts it
            io.sydarix.data.folders.FolderRealm folder = (io.sydarix.data.folders.FolderRealm) store.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(io.sydarix.data.folders.FolderRealm.class), "id == $0", "my-templates").first().find();
            if (folder != null && !workout.getFolders().contains(folder)) workout.addToFolder(folder);
            return null;
        }
        workout.setHidden(true);
        workout.updateLastChanged();
        return null;
    }
}
