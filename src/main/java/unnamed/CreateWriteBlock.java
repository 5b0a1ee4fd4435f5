package unnamed;

import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Stores a new workout (run by LocalStore.write). Kind 2, built with (folder id, id), makes an empty
 * routine (a template), new (in progress) until its editor saves it, in that folder or, with none
 * given (the list's new-template menu item), in My Templates. Kind 3, built with (id, name), starts a workout now, in progress in the
 * device's time zone.
 */
public final class CreateWriteBlock implements Function1 {
    public final String first;
    public final String second;
    public final byte kind;

    public CreateWriteBlock(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        boolean routine = this.kind == 2;
        WorkoutRealm workout = new WorkoutRealm();
        workout.setId(routine ? this.second : this.first);
        if (!routine) workout.setCustomName(this.second);
        workout.setLogType(routine ? SetGroupType.TEMPLATE : SetGroupType.WORKOUT);
        workout.setAccess(WorkoutStatusEnum.PRIVATE);
        if (routine) {
            workout.setInProgress(true);
            workout.updateLastChanged();
            WorkoutRealm stored = (WorkoutRealm) LocalStore.copyToRealm((LocalStore) realm, workout);
            String folderId = this.first != null ? this.first : "my-templates";
            FolderRealm folder = (FolderRealm) ((LocalStore) realm).query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "id == $0", folderId).first().find();
            if (folder != null) stored.addToFolder(folder);
            return stored;
        }
        if (!routine) {
            workout.setStartDateTime(new Date());
            workout.setTimezoneId(TimeZone.getDefault().getID());
            workout.setInProgress(true);
        }
        workout.updateLastChanged();
        return LocalStore.copyToRealm((LocalStore) realm, workout);
    }
}
