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
    public final byte kind;
    public final ArrayList items;

    public RealmTransaction2(ArrayList arrayList, byte b) {
        this.items = arrayList;
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // items are ids. Only rows whose dataOrigin is set are deleted; a row with the same id
            // but a nil dataOrigin survives.
            case 0:
                LocalStore measurementQuery = (LocalStore) obj;
                for (Object str : this.items) {
                    measurementQuery.delete(measurementQuery.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0 AND dataOrigin != nil", (String) str).find());
                }
                return Unit.INSTANCE;
            // items are Pair2(MetricSample, Date). createdAt and updatedAt both take the same
            // date, and UpdatePolicy.ALL overwrites any existing row with the same id.
            case 1:
                LocalStore measurementQuery2 = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Pair2 pair2 = (Pair2) it.next();
                    Date date = (Date) pair2.second;
                    MeasurementRealm measurementRealm = new MeasurementRealm(((MetricSample) pair2.first).id);
                    measurementRealm.fill((MetricSample) pair2.first);
                    measurementRealm.setCreatedAt(RealmInstantConverter.toInstant(date));
                    measurementRealm.setUpdatedAt(RealmInstantConverter.toInstant(date));
                    measurementQuery2.copyToRealm(measurementRealm, UpdatePolicy.ALL);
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
                    // Integer.MIN_VALUE marks an item that has not been positioned yet.
                    if (measuredItem.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int size2 = list.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        DrawScope2 drawScope2 = (DrawScope2) list.get(i2);
                        int[] iArr = measuredItem.placeableOffsets;
                        int i3 = i2 * 2;
                        // Packs x into the high 32 bits and y into the low 32. The mask stops a
                        // negative y from sign-extending over x: for example, x=3 and y=-1 give
                        // 0x00000003FFFFFFFF.
                        long packedOffset = (iArr[i3 + 1] & 4294967295L) | ((long) iArr[i3] << 32);
                        // Reverse layout mirrors only the main axis (y when vertical, x when
                        // horizontal). For example, with a layout size of 100, an offset of 10 and
                        // a size of 20, the result is 70.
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
                        // visualOffset is applied after mirroring, so it is never reversed.
                        long c = SizeValue.add(packedOffset, measuredItem.visualOffset);
                        if (z) {
                            PlacementStrategy placementStrategy = Placement.DEFAULT;
                            canvasDrawScope.onPlace(drawScope2);
                            drawScope2.placeAt(SizeValue.add(c, drawScope2.offset), 0.0f, placementStrategy);
                        } else {
                            PlacementStrategy placementStrategy2 = Placement.DEFAULT;
                            LayoutDirection b = canvasDrawScope.getLayoutDirection();
                            LayoutDirection layoutDirection = LayoutDirection.Ltr;
                            // In RTL, x is mirrored across the parent width: 300 - 50 - 20 = 230.
                            // A parent width of 0 skips mirroring, so x is never pushed negative
                            // by a parent that has not been measured.
                            if (b == layoutDirection || canvasDrawScope.getParentWidth() == 0) {
                                canvasDrawScope.onPlace(drawScope2);
                                drawScope2.placeAt(SizeValue.add(c, drawScope2.offset), 0.0f, placementStrategy2);
                            } else {
                                int c2 = (canvasDrawScope.getParentWidth() - drawScope2.width) - ((int) (c >> 32));
                                int i6 = (int) (c & 4294967295L);
                                canvasDrawScope.onPlace(drawScope2);
                                drawScope2.placeAt(SizeValue.add(((long) c2 << 32) | (i6 & 4294967295L), drawScope2.offset), 0.0f, placementStrategy2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Rebuilds each folder's workouts in workoutIds order. A missing or deleted folder, or
            // one marked skip, is left untouched. Unknown workout ids are skipped, and updatedAt
            // changes only when at least one workout is added.
            case 3:
                LocalStore measurementQuery3 = (LocalStore) obj;
                Iterator it2 = this.items.iterator();
                while (it2.hasNext()) {
                    SupersetGroup supersetGroup = (SupersetGroup) it2.next();
                    FolderRealm folderRealm = (FolderRealm) ((RealmQueryResult) measurementQuery3.query(ServiceHolder.impl.classOf(FolderRealm.class), "id == $0", supersetGroup.id).first()).find();
                    if (folderRealm != null && !folderRealm.isDeleted() && !supersetGroup.skip) {
                        folderRealm.getWorkouts().clear();
                        Iterator it3 = supersetGroup.workoutIds.iterator();
                        while (it3.hasNext()) {
                            WorkoutRealm workoutRealm = (WorkoutRealm) ((RealmQueryResult) QueryHelpers.queryFirst(new Object[]{(String) it3.next()}, 1, measurementQuery3, ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0")).find();
                            if (workoutRealm != null) {
                                workoutRealm.touch();
                                folderRealm.getWorkouts().add(workoutRealm);
                                folderRealm.setUpdatedAt(RealmInstantConverter.toInstant(new Date()));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Cases 4 to 11 share one shape: items are Pair2(id, Date), and syncedAt is set on
                // the row with that id. A missing row is logged and skipped, so one absent id
                // never aborts the batch. Cases 9 and 11 both target WorkoutRealm and differ only
                // in their log text.
                LocalStore measurementQuery4 = (LocalStore) obj;
                Iterator it4 = this.items.iterator();
                while (it4.hasNext()) {
                    Pair2 pair22 = (Pair2) it4.next();
                    MeasurementRealm measurementRealm2 = (MeasurementRealm) ((RealmQueryResult) measurementQuery4.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0", (String) pair22.first).first()).find();
                    if (measurementRealm2 != null) {
                        measurementRealm2.setSyncedAt(RealmInstantConverter.toInstant((Date) pair22.second));
                    } else {
                        Timber.a.l("Measurement with id %s not found in Realm", pair22.first);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                LocalStore measurementQuery5 = (LocalStore) obj;
                Iterator it5 = this.items.iterator();
                while (it5.hasNext()) {
                    Pair2 pair23 = (Pair2) it5.next();
                    MeasurementRealm measurementRealm3 = (MeasurementRealm) ((RealmQueryResult) measurementQuery5.query(ServiceHolder.impl.classOf(MeasurementRealm.class), "id == $0", (String) pair23.first).first()).find();
                    if (measurementRealm3 != null) {
                        measurementRealm3.setSyncedAt(RealmInstantConverter.toInstant((Date) pair23.second));
                    } else {
                        Timber.a.l("Metric with id %s not found in Realm", pair23.first);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                LocalStore measurementQuery6 = (LocalStore) obj;
                Iterator it6 = this.items.iterator();
                while (it6.hasNext()) {
                    Pair2 pair24 = (Pair2) it6.next();
                    WidgetRealm widgetRealm = (WidgetRealm) ((RealmQueryResult) measurementQuery6.query(ServiceHolder.impl.classOf(WidgetRealm.class), "id == $0", (String) pair24.first).first()).find();
                    if (widgetRealm != null) {
                        widgetRealm.setSyncedAt(RealmInstantConverter.toInstant((Date) pair24.second));
                    } else {
                        Timber.a.l("Widget with id %s not found in Realm", pair24.first);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                LocalStore measurementQuery7 = (LocalStore) obj;
                Iterator it7 = this.items.iterator();
                while (it7.hasNext()) {
                    Pair2 pair25 = (Pair2) it7.next();
                    TagRealm tagRealm = (TagRealm) ((RealmQueryResult) measurementQuery7.query(ServiceHolder.impl.classOf(TagRealm.class), "id == $0", (String) pair25.first).first()).find();
                    if (tagRealm != null) {
                        tagRealm.setSyncedAt(RealmInstantConverter.toInstant((Date) pair25.second));
                    } else {
                        Timber.a.l("Tag with id %s not found in Realm", pair25.first);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                LocalStore measurementQuery8 = (LocalStore) obj;
                Iterator it8 = this.items.iterator();
                while (it8.hasNext()) {
                    Pair2 pair26 = (Pair2) it8.next();
                    FolderRealm folderRealm2 = (FolderRealm) ((RealmQueryResult) measurementQuery8.query(ServiceHolder.impl.classOf(FolderRealm.class), "id == $0", (String) pair26.first).first()).find();
                    if (folderRealm2 != null) {
                        folderRealm2.setSyncedAt(RealmInstantConverter.toInstant((Date) pair26.second));
                    } else {
                        Timber.a.l("Folder with id %s not found in Realm", pair26.first);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                LocalStore measurementQuery9 = (LocalStore) obj;
                Iterator it9 = this.items.iterator();
                while (it9.hasNext()) {
                    Pair2 pair27 = (Pair2) it9.next();
                    WorkoutRealm workoutRealm2 = (WorkoutRealm) ((RealmQueryResult) measurementQuery9.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0", (String) pair27.first).first()).find();
                    if (workoutRealm2 != null) {
                        workoutRealm2.setSyncedAt(RealmInstantConverter.toInstant((Date) pair27.second));
                    } else {
                        Timber.a.l("Workout with id %s not found in Realm", pair27.first);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                LocalStore measurementQuery10 = (LocalStore) obj;
                Iterator it10 = this.items.iterator();
                while (it10.hasNext()) {
                    Pair2 pair28 = (Pair2) it10.next();
                    ExerciseRealm exerciseRealm = (ExerciseRealm) ((RealmQueryResult) measurementQuery10.query(ServiceHolder.impl.classOf(ExerciseRealm.class), "id == $0", (String) pair28.first).first()).find();
                    if (exerciseRealm != null) {
                        exerciseRealm.setSyncedAt(RealmInstantConverter.toInstant((Date) pair28.second));
                    } else {
                        Timber.a.l("Exercise with id %s not found in Realm", pair28.first);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                LocalStore measurementQuery11 = (LocalStore) obj;
                Iterator it11 = this.items.iterator();
                while (it11.hasNext()) {
                    Pair2 pair29 = (Pair2) it11.next();
                    WorkoutRealm workoutRealm3 = (WorkoutRealm) ((RealmQueryResult) measurementQuery11.query(ServiceHolder.impl.classOf(WorkoutRealm.class), "id == $0", (String) pair29.first).first()).find();
                    if (workoutRealm3 != null) {
                        workoutRealm3.setSyncedAt(RealmInstantConverter.toInstant((Date) pair29.second));
                    } else {
                        Timber.a.l("Template with id %s not found in Realm", pair29.first);
                    }
                }
                return Unit.INSTANCE;
            case 12:
                // Replaces the ITEMS preference with items, writes the changed preferences back to
                // the first user row as JSON, and touches that row.
                LocalStore measurementQuery12 = (LocalStore) obj;
                UserRealm userRealm = (UserRealm) ListHelpers.first(measurementQuery12.query(ServiceHolder.impl.classOf(UserRealm.class), "TRUEPREDICATE", new Object[0]).find());
                PreferenceKey preferenceKey = PreferenceKey.ITEMS;
                User user = AppHelpers2.mapUserRealm(userRealm);
                UserPreferences preferences = userRealm.getPreferences();
                preferences.set(user, preferenceKey, this.items);
                userRealm.setPreferencesJson(JsonConverter.INSTANCE.toJson(preferences));
                userRealm.touch();
                return Unit.INSTANCE;
            // Places every item at offset 0,0 without reading any layout data.
            default:
                CanvasDrawScope canvasDrawScope2 = (CanvasDrawScope) obj;
                ArrayList arrayList2 = this.items;
                int size3 = arrayList2.size();
                for (int i7 = 0; i7 < size3; i7++) {
                    CanvasDrawScope.place(canvasDrawScope2, (DrawScope2) arrayList2.get(i7), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
