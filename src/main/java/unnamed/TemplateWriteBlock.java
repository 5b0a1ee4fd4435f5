package unnamed;

import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * A template write (run by LocalStore.write). Kind 1 stores workout, an unmanaged template, under new ids in
 * the folder with id text; kind 3 stores a template copy of the stored workout, named text, in My Templates; kind 2
 * renames the template to text.
 */
public final class TemplateWriteBlock implements Function1 {
    public final WorkoutRepository repository;
    public final WorkoutRealm workout;
    public final String text;
    public final byte kind;

    public TemplateWriteBlock(WorkoutRepository repository, WorkoutRealm workout, String folderId, byte kind) {
        this.repository = repository;
        this.workout = workout;
        this.text = folderId;
        this.kind = kind;
    }

    public TemplateWriteBlock(WorkoutRealm workout, String name, byte kind) {
        this(null, workout, name, kind);
    }

    @Override
    public Object invoke(Object realm) {
        LocalStore store = (LocalStore) realm;
        if (this.kind == 2) {
            this.workout.setCustomName(this.text);
            this.workout.updateLastChanged();
            return null;
        }
        WorkoutRealm template;
        if (this.kind == 1) {
            // a saved copy is the user's own template: it, its set groups and its sets get their own ids
            this.workout.setId(UUID.randomUUID().toString());
            for (SetGroupRealm group : this.workout.getSetGroupsList()) {
                group.setId(UUID.randomUUID().toString());
                for (CellSetRealm set : group.getCellSets()) set.setId(UUID.randomUUID().toString());
            }
            this.workout.setLogType(SetGroupType.TEMPLATE);
            this.workout.updateLastChanged();
            template = (WorkoutRealm) LocalStore.copyToRealm(store, this.workout);
        } else {
            template = WorkoutRepository.duplicateWorkout(store, this.workout, SetGroupType.TEMPLATE);
            // kind 3 (saveAsTemplate's callers hand a name): the copy is named text, in My Templates
            template.setCustomName(this.text);
        }
        FolderRealm folder = (FolderRealm) store.query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "id == $0", this.kind == 1 ? this.text : "my-templates").first().find();
        if (folder != null && !template.getFolders().contains(folder)) {
            template.addToFolder(folder);
        }
        return template;
    }
}
