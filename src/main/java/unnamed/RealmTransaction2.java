/*
 * Callback that runs against either a store scope or a layout placement scope, chosen by kind;
 * each case walks items once and returns Unit. The store cases do several jobs: delete
 * measurements by id, upsert measurements, rebuild a folder's workout template, stamp server-sync
 * times on rows found by id, or write a list into the user's preferences. The two placement cases
 * position measured children along an axis or place each child at the origin.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Dispatches on kind, and each kind expects a different element type in items. Cases 2 and the
 * default receive a CanvasDrawScope; all other cases receive a LocalStore scope.
 */
public final class RealmTransaction2 implements Function1 {
    /**
     * Any value outside 0–12, negative bytes included, selects the default placement case.
     */
    public final byte kind;
    /**
     * The element type depends on kind, and each case casts elements without checking.
     */
    public final ArrayList items;

    public RealmTransaction2(ArrayList arrayList, byte b) {
        this.items = arrayList;
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LocalStore measurementQuery = (LocalStore) obj;
                // Each item is an id. Every MeasurementRealm with that id and a non-nil dataOrigin
                // is deleted; rows with a nil dataOrigin stay.
                for (Object str : this.items) {
                    measurementQuery.delete(measurementQuery.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0 AND dataOrigin != nil", (String) str).find());
                }
                return Unit.INSTANCE;
            // items are ObjectPair(MetricSample, Date). createdAt and updatedAt both take the same
            // date, and UpdatePolicy.ALL overwrites any existing row with the same id.
            case 1:
                LocalStore measurementQuery2 = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    ObjectPair pair2 = (ObjectPair) it.next();
                    Date date = (Date) pair2.second;
                    // The row takes the sample's id and is filled by copyFrom before the dates are
                    // set, so the given date wins over anything copyFrom set for created or
                    // lastChanged.
                    MeasurementRealm measurementRealm = new MeasurementRealm(((MetricSample) pair2.first).id);
                    measurementRealm.copyFrom((MetricSample) pair2.first);
                    measurementRealm.setCreated(InstantDates.toInstant(date));
                    measurementRealm.setLastChanged(InstantDates.toInstant(date));
                    measurementQuery2.copyToRealm(measurementRealm); // an id already stored is updated, as UpdatePolicy.ALL
                }
                return Unit.INSTANCE;
            case 2:
                CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    MeasuredItem measuredItem = (MeasuredItem) arrayList.get(i);
                    List list = measuredItem.placeables;
                    boolean z = measuredItem.isVertical;
                    // MIN_VALUE marks an item whose position has not been computed yet.
                    if (measuredItem.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        MultiTypeDispatcher.throwIllegalState("position() should be called first");
                    }
                    int size2 = list.size();
                    // Each placeable is positioned on its own, from its own stored offset pair.
                    for (int i2 = 0; i2 < size2; i2++) {
                        DrawScope2 drawScope2 = (DrawScope2) list.get(i2);
                        int[] iArr = measuredItem.placeableOffsets;
                        int i3 = i2 * 2;
                        // Offsets are stored in pairs, x at index 2·i2 and y at 2·i2+1. They are
                        // packed with x in the high 32 bits and y in the low 32 bits; masking y
                        // stops a negative value from filling the high half. For example, x = 3
                        // and y = −1 pack to 0x00000003FFFFFFFF.
                        long packedOffset = (iArr[i3 + 1] & 4294967295L) | ((long) iArr[i3] << 32);
                        // Reverse layout mirrors only the main-axis coordinate (x when horizontal,
                        // y when vertical): new = mainAxisLayoutSize − old − size along that axis.
                        // For example, size 100, x 10 and width 20 give 70.
                        if (measuredItem.reverseLayout) {
                            int i4 = (int) (packedOffset >> 32);
                            int i5 = (int) (packedOffset & 4294967295L);
                            if (!z) {
                                i4 = (measuredItem.mainAxisLayoutSize - i4) - (z ? drawScope2.height : drawScope2.width);
                            }
                            if (z) {
                                i5 = (measuredItem.mainAxisLayoutSize - i5) - (z ? drawScope2.height : drawScope2.width);
                            }
                            packedOffset = ((long) i4 << 32) | (i5 & 4294967295L);
                        }
                        // visualOffset is added after mirroring, so it is not mirrored itself.
                        long c = SizeValue.add(packedOffset, measuredItem.visualOffset);
                        // Vertical items are placed as computed; horizontal ones are too when the
                        // direction is Ltr or the parent width is 0.
                        if (z) {
                            PlacementStrategy placementStrategy = Placement.DEFAULT;
                            // onPlace runs for each child just before placeAt, which adds the
                            // child's own offset and uses zIndex 0.
                            canvasDrawScope.onPlace(drawScope2);
                            drawScope2.placeAt(SizeValue.add(c, drawScope2.offset), 0.0f, placementStrategy);
                        } else {
                            PlacementStrategy placementStrategy2 = Placement.DEFAULT;
                            androidx.compose.ui.unit.LayoutDirection b = canvasDrawScope.getLayoutDirection();
                            androidx.compose.ui.unit.LayoutDirection layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
                            if (b == layoutDirection || canvasDrawScope.getParentWidth() == 0) {
                                canvasDrawScope.onPlace(drawScope2);
                                drawScope2.placeAt(SizeValue.add(c, drawScope2.offset), 0.0f, placementStrategy2);
                            } else {
                                // Right-to-left horizontal placement mirrors x within the parent
                                // as parentWidth − width − x and keeps y. For example, parentWidth
                                // 300, width 50 and x 20 give 230.
                                int c2 = (canvasDrawScope.getParentWidth() - drawScope2.width) - ((int) (c >> 32));
                                int i6 = (int) (c & 4294967295L);
                                canvasDrawScope.onPlace(drawScope2);
                                drawScope2.placeAt(SizeValue.add(((long) c2 << 32) | (i6 & 4294967295L), drawScope2.offset), 0.0f, placementStrategy2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                LocalStore measurementQuery3 = (LocalStore) obj;
                Iterator it2 = this.items.iterator();
                while (it2.hasNext()) {
                    SupersetGroup supersetGroup = (SupersetGroup) it2.next();
                    FolderRealm folderRealm = (FolderRealm) measurementQuery3.query(ServiceHolder.impl.classOf(FolderRealm.class), "id == $0", supersetGroup.id).first().find();
                    // The folder is skipped when it is missing, invalid, or its group has skip
                    // set.
                    if (folderRealm != null && io.github.xilinjia.krdb.ext.RealmObjectExtKt.isValid(folderRealm) && !supersetGroup.skip) {
                        // Clearing first means workouts no longer listed in the group also leave
                        // the template, which is rebuilt in workoutIds order.
                        folderRealm.getTemplate().clear();
                        Iterator it3 = supersetGroup.workoutIds.iterator();
                        while (it3.hasNext()) {
                            WorkoutRealm workoutRealm = (WorkoutRealm) measurementQuery3.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0", (String) it3.next()).first().find();
                            // Unknown workout ids are dropped without a log. lastChanged is set
                            // once per added workout, so a group whose ids all miss leaves the
                            // template empty and lastChanged unchanged.
                            if (workoutRealm != null) {
                                workoutRealm.updateLastChanged();
                                folderRealm.getTemplate().add(workoutRealm);
                                folderRealm.set_lastChanged(InstantDates.toInstant(new Date()));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Cases 4 to 11 share one shape: items are ObjectPair(id, Date), and syncedAt is set on
                // the row with that id. A missing row is logged and skipped, so one absent id
                // never aborts the batch. Cases 9 and 11 both target WorkoutRealm and differ only
                // in their log text.
                LocalStore measurementQuery4 = (LocalStore) obj;
                Iterator it4 = this.items.iterator();
                while (it4.hasNext()) {
                    ObjectPair pair22 = (ObjectPair) it4.next();
                    // first().find() yields the single matching row or null; the id is bound as
                    // $0.
                    MeasurementRealm measurementRealm2 = (MeasurementRealm) measurementQuery4.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0", (String) pair22.first).first().find();
                    if (measurementRealm2 != null) {
                        measurementRealm2.setLastChangedOnServer(InstantDates.toInstant((Date) pair22.second));
                    } else {
                        Timber.Forest.w("Measurement with id %s not found in Realm", pair22.first);
                    }
                }
                return Unit.INSTANCE;
            // Like case 4, this updates MeasurementRealm; only the log text differs.
            case 5:
                LocalStore measurementQuery5 = (LocalStore) obj;
                Iterator it5 = this.items.iterator();
                while (it5.hasNext()) {
                    ObjectPair pair23 = (ObjectPair) it5.next();
                    MeasurementRealm measurementRealm3 = (MeasurementRealm) measurementQuery5.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0", (String) pair23.first).first().find();
                    if (measurementRealm3 != null) {
                        measurementRealm3.setLastChangedOnServer(InstantDates.toInstant((Date) pair23.second));
                    } else {
                        Timber.Forest.w("Metric with id %s not found in Realm", pair23.first);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                LocalStore measurementQuery6 = (LocalStore) obj;
                Iterator it6 = this.items.iterator();
                while (it6.hasNext()) {
                    ObjectPair pair24 = (ObjectPair) it6.next();
                    WidgetRealm widgetRealm = (WidgetRealm) measurementQuery6.query(ServiceHolder.impl.classOf(WidgetRealm.class), "id == $0", (String) pair24.first).first().find();
                    if (widgetRealm != null) {
                        widgetRealm.setLastChangedOnServer(InstantDates.toInstant((Date) pair24.second));
                    } else {
                        Timber.Forest.w("Widget with id %s not found in Realm", pair24.first);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                LocalStore measurementQuery7 = (LocalStore) obj;
                Iterator it7 = this.items.iterator();
                while (it7.hasNext()) {
                    ObjectPair pair25 = (ObjectPair) it7.next();
                    TagRealm tagRealm = (TagRealm) measurementQuery7.query(ServiceHolder.impl.classOf(TagRealm.class), "id == $0", (String) pair25.first).first().find();
                    if (tagRealm != null) {
                        tagRealm.setLastChangedOnServer(InstantDates.toInstant((Date) pair25.second));
                    } else {
                        Timber.Forest.w("Tag with id %s not found in Realm", pair25.first);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                LocalStore measurementQuery8 = (LocalStore) obj;
                Iterator it8 = this.items.iterator();
                while (it8.hasNext()) {
                    ObjectPair pair26 = (ObjectPair) it8.next();
                    FolderRealm folderRealm2 = (FolderRealm) measurementQuery8.query(ServiceHolder.impl.classOf(FolderRealm.class), "id == $0", (String) pair26.first).first().find();
                    if (folderRealm2 != null) {
                        folderRealm2.set_lastChangedOnServer(InstantDates.toInstant((Date) pair26.second));
                    } else {
                        Timber.Forest.w("Folder with id %s not found in Realm", pair26.first);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                LocalStore measurementQuery9 = (LocalStore) obj;
                Iterator it9 = this.items.iterator();
                while (it9.hasNext()) {
                    ObjectPair pair27 = (ObjectPair) it9.next();
                    WorkoutRealm workoutRealm2 = (WorkoutRealm) measurementQuery9.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0", (String) pair27.first).first().find();
                    if (workoutRealm2 != null) {
                        workoutRealm2.setLastChangedOnServer(InstantDates.toInstant((Date) pair27.second));
                    } else {
                        Timber.Forest.w("Workout with id %s not found in Realm", pair27.first);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                LocalStore measurementQuery10 = (LocalStore) obj;
                Iterator it10 = this.items.iterator();
                while (it10.hasNext()) {
                    ObjectPair pair28 = (ObjectPair) it10.next();
                    ExerciseRealm exerciseRealm = (ExerciseRealm) measurementQuery10.query(ServiceHolder.impl.classOf(ExerciseRealm.class), "id == $0", (String) pair28.first).first().find();
                    if (exerciseRealm != null) {
                        exerciseRealm.set_lastChangedOnServer(InstantDates.toInstant((Date) pair28.second));
                    } else {
                        Timber.Forest.w("Exercise with id %s not found in Realm", pair28.first);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                LocalStore measurementQuery11 = (LocalStore) obj;
                Iterator it11 = this.items.iterator();
                while (it11.hasNext()) {
                    ObjectPair pair29 = (ObjectPair) it11.next();
                    WorkoutRealm workoutRealm3 = (WorkoutRealm) measurementQuery11.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0", (String) pair29.first).first().find();
                    if (workoutRealm3 != null) {
                        workoutRealm3.setLastChangedOnServer(InstantDates.toInstant((Date) pair29.second));
                    } else {
                        Timber.Forest.w("Template with id %s not found in Realm", pair29.first);
                    }
                }
                return Unit.INSTANCE;
            case 12:
                LocalStore measurementQuery12 = (LocalStore) obj;
                // Takes the first user row of an unfiltered query; Kotlin's first throws
                // NoSuchElementException when the store holds no user.
                UserRealm userRealm = (UserRealm) kotlin.collections.CollectionsKt.first((List) measurementQuery12.query(ServiceHolder.impl.classOf(UserRealm.class), "TRUEPREDICATE", new Object[0]).find());
                PreferenceKey preferenceKey = DefaultValueKind.enumListDefault; // the list-valued key (available plates)
                User user = AppHelpers2.mapUserRealm(userRealm);
                UserPreferences preferences = userRealm.getPreferencesObject();
                // The whole items list becomes the key's value, and then the full preferences
                // object is written back as JSON. put must come before toJson, or the stored
                // string would lack the new list.
                preferences.put(user, preferenceKey, this.items);
                userRealm.setPreferences(JsonProvider.getConverter().toJson(preferences));
                // Marks the user row changed after its preferences string is replaced.
                userRealm.updateLastChanged();
                return Unit.INSTANCE;
            default:
                CanvasDrawScope canvasDrawScope2 = (CanvasDrawScope) obj;
                ArrayList arrayList2 = this.items;
                int size3 = arrayList2.size();
                // Places each child at offset (0, 0), in list order.
                for (int i7 = 0; i7 < size3; i7++) {
                    CanvasDrawScope.place(canvasDrawScope2, (DrawScope2) arrayList2.get(i7), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
