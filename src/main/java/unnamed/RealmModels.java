/*
 * Holds REALM_CLASSES, the fixed set of sixteen model classes covering workouts, set groups, cell
 * sets, best sets, exercises, cell type configs, media, tags, folders, users, user goals,
 * purchases, bars, measurements, warm-up formulas and widgets, built once when the class loads.
 */
package unnamed;

import io.sydarix.data.bars.BarRealm;
import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserGoalsRealm;
import io.sydarix.data.user.UserPurchaseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.warmupFormula.WarmUpFormulaRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.BestSetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.reflect.KClass;

public final class RealmModels {
    /**
     * INSTANCE is a singleton, while the set itself lives in a static field.
     */
    public static final RealmModels INSTANCE = new RealmModels();
    public static final Set REALM_CLASSES;

    static {
        // Each Class is turned into a KClass through the bridge in ServiceHolder.impl, so that
        // holder has to be set before this class is first used.
        ReflectionBridge reflectionBridge = ServiceHolder.impl;
        REALM_CLASSES = ArraysKt.toSet(new KClass[]{reflectionBridge.classRef(WorkoutRealm.class), reflectionBridge.classRef(SetGroupRealm.class), reflectionBridge.classRef(CellSetRealm.class), reflectionBridge.classRef(BestSetRealm.class), reflectionBridge.classRef(ExerciseRealm.class), reflectionBridge.classRef(CellTypeConfig.class), reflectionBridge.classRef(Media.class), reflectionBridge.classRef(TagRealm.class), reflectionBridge.classRef(FolderRealm.class), reflectionBridge.classRef(UserRealm.class), reflectionBridge.classRef(UserGoalsRealm.class), reflectionBridge.classRef(UserPurchaseRealm.class), reflectionBridge.classRef(BarRealm.class), reflectionBridge.classRef(MeasurementRealm.class), reflectionBridge.classRef(WarmUpFormulaRealm.class), reflectionBridge.classRef(WidgetRealm.class)});
    }
}
