/*
 * Saves one new cell value into a stored workout set and runs with the store as its argument.
 * invoke resolves the latest copy of the captured set, marks the owning workout as changed, writes
 * the value as current and clears its prediction, then reopens the set if a mandatory cell type is
 * now empty. With propagateToNext it walks the following sets and gives each the value as a
 * prediction, until one already holds its own value of that type.
 */
package unnamed;

import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellSetRealmUpdater implements Function1 {

	public final CellSetRealm cellSet;

	public final ValueFormatter2 cellType;

	public final Object value;

	public final boolean clearTimerDates;

	public final boolean propagateToNext;

	public CellSetRealmUpdater(
		CellSetRealm cellSetRealm, ValueFormatter2 cellType, Object value, boolean clearTimerDates, WorkoutTimerStore workoutTimerStore, boolean propagateToNext
	) {
		this.cellSet = cellSetRealm;
		this.cellType = cellType;
		this.value = value;
		this.clearTimerDates = clearTimerDates;
		this.propagateToNext = propagateToNext;
	}

	@Override
	public final Object invoke(Object obj) {
		LocalStore realm = (LocalStore) obj;
		// If the store has no latest copy, nothing changes and null is returned instead of Unit.
		CellSetRealm cellSetRealm = (CellSetRealm) realm.findLatest(
			cellSet);
		if (cellSetRealm == null) {
			return null;
		}

		SetGroupRealm setGroupRealm = cellSetRealm.getSetGroup();
		if (setGroupRealm != null) {
			WorkoutRealm workout = setGroupRealm.getWorkout();
			if (workout != null) {
				workout.updateLastChanged();
			}
		}
		ValueFormatter2 cellType = this.cellType;
		Object newValue = this.value;
		cellSetRealm.setCurrentValueOfType(cellType, newValue);
		// An entered value replaces any prediction for the same type.
		cellSetRealm.setPredictedValueOfType(cellType, null);
		if (cellSetRealm.isCompleted()) {
			SetGroupRealm setGroupRealm2 = cellSetRealm.getSetGroup();
			ExerciseRealm exercise;
			// A missing set group or exercise counts as having no configs.
			Iterable<CellTypeConfig> cellTypeConfigs =
				(setGroupRealm2 == null || (
					exercise = setGroupRealm2.getExercise()) == null) ? null
					: exercise.getCellTypeConfigs();

			if (cellTypeConfigs == null) {
				cellTypeConfigs = kotlin.collections.CollectionsKt.emptyList();
			}

			ArrayList destination = new ArrayList();
			Iterator<CellTypeConfig> iterator = cellTypeConfigs.iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				if (((CellTypeConfig) element).getMandatory()) {
					destination.add(element);
				}
			}

			// The first mandatory type without a value reopens the set, e.g. mandatory reps and
			// weight with only reps filled. The rest timer dates are reset only when
			// clearTimerDates is set and a rest timer exists.
			if (!destination.isEmpty()) {
				Iterator iterator2 = destination.iterator();
				while (iterator2.hasNext()) {
					if (!cellSetRealm.hasValueFor(((CellTypeConfig) iterator2.next()).getCellTypeEnum())) {
						cellSetRealm.setCompleted(false);
						if (clearTimerDates && cellSetRealm.getRestTimer() != null) {
							WorkoutTimerStore.setTimerDates(cellSetRealm, null, null, null);
						}
						break;
					}
				}
			}
		}

		if (!propagateToNext) {
			return Unit.INSTANCE;
		}

		CellSetRealm nextCellSetRealm = cellSetRealm.getNext();
		// Reads the next set's own value for the same type; a type not listed here counts as
		// empty.
		while (nextCellSetRealm != null) {
			Number value;
			if (cellType instanceof WeightType) {
				value = nextCellSetRealm.getWeight();
				if (value == null) {
					value = null;
				}
			} else if (cellType.equals(RepsUnit.REPS)) {
				value = nextCellSetRealm.getReps();
				if (value == null) {
					value = null;
				}
			} else if (cellType.equals(RpeDefinition.RPE)) {
				value = nextCellSetRealm.getRpe();
				if (value == null) {
					value = null;
				}
			} else if (cellType.equals(DistanceDefinition.DISTANCE_TYPE)) {
				value = nextCellSetRealm.getDistance();
				if (value == null) {
					value = null;
				}
			} else if (cellType.equals(DurationOption.DURATION)) {
				value = nextCellSetRealm.getDuration();
				if (value == null) {
					value = null;
				}
			} else if (cellType.equals(RestTimerMode.REST_TIMER)) {
				value = nextCellSetRealm.getRestTimer();
				if (value == null) {
					value = null;
				}
			} else {
				value = null;
			}

			// E.g. sets 2 and 3 empty and set 4 filled: sets 2 and 3 get the prediction, and set 4
			// and later sets are untouched.
			if (value != null) {
				break;
			} else {
				nextCellSetRealm.setPredictedValueOfType(cellType, newValue);
				nextCellSetRealm = nextCellSetRealm.getNext();
			}
		}

		return Unit.INSTANCE;
	}
}
