/*
 * Implements one Function1 whose behaviour is chosen by the kind byte: each case casts the invoke
 * argument to the type it expects and uses the argument string as a SQL bind value, a stored
 * object id, a value to set, or a text fragment. Cases 0-2, 9, 22-28 and the default run one
 * prepared statement on a DatabaseConnection and close it in finally. Cases 10-18 query a
 * LocalStore by id or take its first UserRealm. The rest set fields, log or build text. Any
 * Throwable, including a failed cast, leaves invoke unchanged through rethrow.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import androidx.arch.core.util.Function;

import coil3.compose.AsyncImagePainter;

import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.github.xilinjia.krdb.types.RealmInstant;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class WorkDatabaseTask implements Function1 {

	/**
	 * Selects the case in invoke: 0 to 28 have their own branch, and any other byte value,
	 * negative ones included, reads a full workspec row.
	 */
	public final byte kind;
	/**
	 * The single string every case works with; for the SQL cases it is bound as parameter 1.
	 */
	public final String argument;

	/**
	 * The Object parameter is not stored; only kind and argument are kept.
	 */
	public WorkDatabaseTask(byte b, Object obj, String str) {
		this.kind = b;
		this.argument = str;
	}

	/**
	 * Builds the same state as the three-argument constructor, with the parameters in the other
	 * order.
	 */
	public WorkDatabaseTask(String str, byte b) {
		this.kind = b;
		this.argument = str;
	}

	@Override
	public final Object invoke(Object obj) {
		// The try covers every case, so a ClassCastException from a wrong obj type or any
		// statement error goes through rethrow unchanged.
		try {
			byte b = this.kind;
			String str = this.argument;
	        switch (b) {
				case 0:
					DatabaseConnection connection = (DatabaseConnection) obj;
					connection.getClass();
					// Returns the ids of all work that lists argument as a prerequisite; with no
					// match the loop never runs and an empty list comes back.
					StatementCursor statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
					try {
						statement.bindString(1, str);
						ArrayList arrayList = new ArrayList();
						while (statement.step()) {
							arrayList.add(statement.getString(0));
						}
						return arrayList;
					} finally {
						// Closing in finally releases the statement even when bindString or step
						// throws.
						statement.close();
					}
				case 1:
					DatabaseConnection connection2 = (DatabaseConnection) obj;
					connection2.getClass();
					// COUNT(*)>0 yields exactly 0 or 1, so the int cast below is lossless; if step
					// finds no row the result stays false.
					StatementCursor statement2 = connection2.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
					try {
						boolean hasDependents = false;
						statement2.bindString(1, str);
						if (statement2.step()) {
							boolean nonZero = (int) statement2.getLong(0) != 0;
							if (nonZero) {
								hasDependents = true;
							}
						}
						return Boolean.valueOf(hasDependents);
					} finally {
						statement2.close();
					}
				case 2:
					DatabaseConnection connection3 = (DatabaseConnection) obj;
					connection3.getClass();
					// True when no prerequisite of work argument has a state other than 2.
					// Example: prerequisites A in state 2 and B in state 0 give a count of 1, so
					// false; work with no dependency rows gives 0, so true.
					StatementCursor statement3 = connection3.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
					try {
						boolean prerequisitesDone = false;
						statement3.bindString(1, str);
						if (statement3.step()) {
							boolean nonZero2 = (int) statement3.getLong(0) != 0;
							if (nonZero2) {
								prerequisitesDone = true;
							}
						}
						return Boolean.valueOf(prerequisitesDone);
					} finally {
						statement3.close();
					}
				case 3:
					ServerUser serverUser = (ServerUser) obj;
					// Cases 3 to 5 each store argument into one ServerUser field and return Unit.
					serverUser.setEmail(str);
					return Unit.INSTANCE;
				case 4:
					ServerUser serverUser2 = (ServerUser) obj;
					serverUser2.setName(str);
					return Unit.INSTANCE;
				case 5:
					ServerUser serverUser3 = (ServerUser) obj;
					serverUser3.setUsername(str);
					return Unit.INSTANCE;
				case 6:
					ObjectPair pair = (ObjectPair) obj;
					pair.getClass();
					// Objects.equals tolerates a null pair.first: it matches only when argument is
					// also null.
					return Boolean.valueOf(java.util.Objects.equals(pair.first, str));
				case 7:
					SemanticsPropertyReceiver renderer = (SemanticsPropertyReceiver) obj;
					// Sets the content description to a one-element list holding argument and
					// assigns role 5 (an image).
					renderer.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(str));
					RendererProperties.setRole(renderer, 5);
					return Unit.INSTANCE;
				case 8:
					AsyncImagePainter.State.Error errorState = (AsyncImagePainter.State.Error) obj;
					errorState.getClass();
					// Logs a warning with the error's throwable and argument filling the %s;
					// nothing is rethrown, so a failed image load only leaves a log line.
					Timber.Forest.w(errorState.getResult().getThrowable(), "Failed to load media %s", str);
					return Unit.INSTANCE;
				case 9:
					DatabaseConnection connection4 = (DatabaseConnection) obj;
					connection4.getClass();
					StatementCursor statement4 = connection4.prepare("SELECT long_value FROM Preference where `key`=?");
					try {
						statement4.bindString(1, str);
						// Returns null both when no Preference row has this key and when its
						// long_value is NULL; otherwise the boxed stored value.
						return statement4.step() && !statement4.isNull(0) ? Long.valueOf(statement4.getLong(0)) : null;
					} finally {
						statement4.close();
					}
				case 10:
					LocalStore transaction = (LocalStore) obj;
					transaction.getClass();
					Object[] array = {str};
					// Looks up the measurement whose id equals argument, passed as the $0 query
					// parameter.
					RealmQueryResult results = transaction.query(MeasurementRealm.class, "id == $0", Arrays.copyOf(array, array.length));
					RealmQueryResult realmObjectWrapper = results.first();
					MeasurementRealm realmObject = (MeasurementRealm) realmObjectWrapper.unwrap();
					// An unknown id is a no-op that still returns Unit.
					if (realmObject == null) {
						return Unit.INSTANCE;
					} else {
						// Instead of deleting, the measurement is flagged hidden and stamped with
						// the current time as its last change.
						realmObject.setHidden(true);
						RealmInstant nullableDate = InstantDates.toInstant(new Date());
						realmObject.setLastChanged(nullableDate);
						return Unit.INSTANCE;
					}
				case 11:
					LocalStore transaction2 = (LocalStore) obj;
					transaction2.getClass();
					Object[] array2 = new Object[0];
					// TRUEPREDICATE matches every UserRealm; the login is removed from whichever
					// user CollectionUtils.first picks.
					RealmQueryResult results2 = transaction2.query(UserRealm.class, "TRUEPREDICATE", Arrays.copyOf(array2, array2.length));
					UserRealm userRealm = (UserRealm) CollectionUtils.first(results2.find());
					userRealm.getAvailableLogins().remove(str);
					return Unit.INSTANCE;
				case 12:
					LocalStore transaction3 = (LocalStore) obj;
					transaction3.getClass();
					Object[] array3 = new Object[0];
					RealmQueryResult results3 = transaction3.query(UserRealm.class, "TRUEPREDICATE", Arrays.copyOf(array3, array3.length));
					UserRealm userRealm2 = (UserRealm) CollectionUtils.first(results3.find());
					// Mirror of kind 11: adds argument to the first user's available logins.
					userRealm2.getAvailableLogins().add(str);
					return Unit.INSTANCE;
				case 13:
					LocalStore transaction4 = (LocalStore) obj;
					transaction4.getClass();
					Object[] array4 = {str};
					RealmQueryResult results4 = transaction4.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(array4, array4.length));
					RealmQueryResult realmObjectWrapper2 = results4.first();
					WorkoutRealm workout = (WorkoutRealm) realmObjectWrapper2.unwrap();
					if (workout == null) {
						return Unit.INSTANCE;
					} else {
						// The reference point is now plus 600000 ms, that is ten minutes ahead.
						long now = new Date().getTime() + 600000;
						RealmInstant realm = workout.getStartDate();
						Date nullable = realm != null ? InstantDates.toDate(realm) : null;
						// A workout without a start date throws NullPointerException here, which
						// rethrow passes on.
						nullable.getClass();
						// Minutes from that reference point to the start, rounded. Example: start
						// 30 minutes away gives (1,800,000 - 600,000) / 60,000 = 20; start 5
						// minutes away gives -5.
						workout.setReminderMinutesBefore((int) Math.round(Double.valueOf(nullable.getTime() - now).doubleValue() / ((double) 60000)));
						return Unit.INSTANCE;
					}
				case 14:
					LocalStore transaction5 = (LocalStore) obj;
					transaction5.getClass();
					Object[] array5 = {str};
					RealmQueryResult query = transaction5.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(array5, array5.length));
					RealmQueryResult realmObjectWrapper3 = query.first();
					WorkoutRealm realmObject2 = (WorkoutRealm) realmObjectWrapper3.unwrap();
					if (realmObject2 == null) {
						return Unit.INSTANCE;
					} else {
						// Deletion is left to WorkoutRealm.deleteWorkout; an unknown id does
						// nothing.
						realmObject2.deleteWorkout();
						return Unit.INSTANCE;
					}
				case 15:
					LocalStore transaction6 = (LocalStore) obj;
					transaction6.getClass();
					Object[] array6 = {str};
					RealmQueryResult query2 = transaction6.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(array6, array6.length));
					RealmQueryResult realmObjectWrapper4 = query2.first();
					WorkoutRealm workout2 = (WorkoutRealm) realmObjectWrapper4.unwrap();
					if (workout2 == null) {
						return Unit.INSTANCE;
					} else {
						// The copy is made as a TEMPLATE inside the same transaction, and only the
						// copy is renamed below.
						WorkoutRealm copy = WorkoutRepository.duplicateWorkout(transaction6, workout2, SetGroupType.TEMPLATE);
						String name = PickLocalizedKt.pickLocalized(copy.getNonNullNameDictionary());
						// Example: a localized name "Push" gives "Push Copy"; a null name gives "
						// Copy", with the leading space kept.
						String format = String.format(Locale.getDefault(), "%s %s", Arrays.copyOf(new Object[]{name == null ? "" : name, "Copy"}, 2));
						copy.setCustomName(format);
						// The copy takes over the source's archived flag, not a default.
						copy.setArchived(workout2.isArchived());
						return Unit.INSTANCE;
					}
				case 16:
					LocalStore transaction7 = (LocalStore) obj;
					transaction7.getClass();
					Object[] args = {str};
					RealmQueryResult results5 = transaction7.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(args, args.length));
					RealmQueryResult realmObjectWrapper5 = results5.first();
					WorkoutRealm realmObject3 = (WorkoutRealm) realmObjectWrapper5.unwrap();
					if (realmObject3 == null) {
						return Unit.INSTANCE;
					} else {
						WorkoutStatusEnum access = realmObject3.getAccessEnum();
						// Only a workout that is not yet PUBLIC is changed, so an already public
						// one keeps its last-changed time.
						if (access != WorkoutStatusEnum.PUBLIC) {
							realmObject3.setAccess(WorkoutStatusEnum.PUBLIC);
							realmObject3.updateLastChanged();
						}
						return Unit.INSTANCE;
					}
				case 17:
					LocalStore transaction8 = (LocalStore) obj;
					transaction8.getClass();
					Object[] args2 = {str};
					RealmQueryResult results6 = transaction8.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(args2, args2.length));
					RealmQueryResult realmObjectWrapper6 = results6.first();
					WorkoutRealm realmObject4 = (WorkoutRealm) realmObjectWrapper6.unwrap();
					if (realmObject4 == null) {
						return Unit.INSTANCE;
					} else if (realmObject4.isArchived()) {
						Object[] array7 = {"my-templates"};
						FolderRealm folderRealm = (FolderRealm) transaction8.query(FolderRealm.class, "id == $0", array7).first().find();
						// Without that folder the archived workout is left untouched, still
						// archived.
						if (folderRealm == null) {
							return Unit.INSTANCE;
						} else {
							realmObject4.setArchived(false);
							realmObject4.updateLastChanged();
							// The workout leaves its current folder before joining the templates
							// folder, so it ends up in that one folder only.
							realmObject4.removeFromFolder();
							realmObject4.addToFolder(folderRealm);
							return Unit.INSTANCE;
						}
					} else {
						// Archiving removes the workout from its folder before setting the flag
						// and stamping the change time.
						realmObject4.removeFromFolder();
						realmObject4.setArchived(true);
						realmObject4.updateLastChanged();
						return Unit.INSTANCE;
					}
				case 18:
					LocalStore transaction9 = (LocalStore) obj;
					transaction9.getClass();
					Object[] args3 = {str};
					RealmQueryResult results7 = transaction9.query(WorkoutRealm.class, "id == $0", Arrays.copyOf(args3, args3.length));
					RealmQueryResult realmObjectWrapper7 = results7.first();
					WorkoutRealm realmObject5 = (WorkoutRealm) realmObjectWrapper7.unwrap();
					boolean deleted;
					// Only an existing workout that is in progress can be deleted; any other case
					// returns false.
					if (realmObject5 != null && realmObject5.isInProgress()) {
						RealmInstant lastChanged = realmObject5.getLastChangedOnServer();
						// Only a workout that never reached the server is deleted together with its set groups
						if ((lastChanged != null ? InstantDates.toDate(lastChanged) : null) == null) {
							// For each set group its cell sets are deleted first, then the group,
							// and the workout itself goes last.
							for (SetGroupRealm setGroup : (List<SetGroupRealm>) (List) CollectionUtils.toList(realmObject5.getSetGroupsList())) {
								WorkoutRepository.deleteAll(transaction9, setGroup.getCellSets());
								transaction9.delete(setGroup);
							}
							transaction9.delete(realmObject5);
							deleted = true;
						} else {
							deleted = false;
						}
					} else {
						deleted = false;
					}
					// True exactly when the workout and its set groups were deleted.
					return Boolean.valueOf(deleted);
				case 19:
					SemanticsPropertyReceiver renderer2 = (SemanticsPropertyReceiver) obj;
					// Unlike kind 7, this only sets the description and leaves the role unchanged.
					renderer2.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(str));
					return Unit.INSTANCE;
				case 20:
					WorkDatabase work = (WorkDatabase) obj;
					work.getClass();
					Function workSpecFunction = WorkSpec.WORK_INFO_MAPPER;
					WorkSpecDao dao = work.workSpecDao();
					dao.getClass();
					// A null name throws NullPointerException here, before the DAO is queried.
					str.getClass();
					// Blocks the calling thread until the query for the unique work name completes,
					// then maps the rows with WORK_INFO_MAPPER.
					Object mapped = workSpecFunction.apply(dao.getWorkStatusPojoForName(str));
					mapped.getClass();
					return (List) mapped;
				case 21:
					String other = (String) obj;
					other.getClass();
					// A blank other returns the longer of other and argument, other on a tie.
					// Example: argument "ab" with other "   " gives "   ", with other " " gives
					// "ab"; a non-blank "x" gives "abx".
					if (StringsKt.isBlank(other)) {
						return other.length() >= str.length() ? other : str;
					}
					return str.concat(other);
				case 22:
					DatabaseConnection connection5 = (DatabaseConnection) obj;
					connection5.getClass();
					StatementCursor statement5 = connection5.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
					try {
						statement5.bindString(1, str);
						// One step executes the DELETE; it returns no rows, and zero matching rows
						// is not an error.
						statement5.step();
						return Unit.INSTANCE;
					} finally {
						statement5.close();
					}
				case 23:
					DatabaseConnection connection6 = (DatabaseConnection) obj;
					connection6.getClass();
					// Lists every unique work name attached to work spec argument; empty when
					// none.
					StatementCursor statement6 = connection6.prepare("SELECT name FROM workname WHERE work_spec_id=?");
					try {
						statement6.bindString(1, str);
						ArrayList arrayList2 = new ArrayList();
						while (statement6.step()) {
							arrayList2.add(statement6.getString(0));
						}
						return arrayList2;
					} finally {
						statement6.close();
					}
				case 24:
					DatabaseConnection connection7 = (DatabaseConnection) obj;
					connection7.getClass();
					StatementCursor statement7 = connection7.prepare("DELETE from WorkProgress where work_spec_id=?");
					try {
						statement7.bindString(1, str);
						// As in kind 22, a single step runs the delete of this work's progress
						// rows.
						statement7.step();
						return Unit.INSTANCE;
					} finally {
						statement7.close();
					}
				case 25:
					DatabaseConnection connection8 = (DatabaseConnection) obj;
					connection8.getClass();
					StatementCursor statement8 = connection8.prepare("SELECT state FROM workspec WHERE id=?");
					try {
						statement8.bindString(1, str);
						if (statement8.step()) {
							// A missing row and a NULL state both lead to the null return below.
							Integer state = statement8.isNull(0) ? null : Integer.valueOf((int) statement8.getLong(0));
							if (state != null) {
								return WorkTypeConverters.intToState(state.intValue());
							}
						}
						return null;
					} finally {
						statement8.close();
					}
				case 26:
					DatabaseConnection connection9 = (DatabaseConnection) obj;
					connection9.getClass();
					// Ids of work registered under name argument, excluding states 2, 3 and 5.
					StatementCursor statement9 = connection9.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
					try {
						statement9.bindString(1, str);
						ArrayList arrayList3 = new ArrayList();
						while (statement9.step()) {
							arrayList3.add(statement9.getString(0));
						}
						return arrayList3;
					} finally {
						statement9.close();
					}
				case 27:
					DatabaseConnection connection10 = (DatabaseConnection) obj;
					connection10.getClass();
					// Sets state to 5. stop_reason becomes 1 if the state was 1 before, otherwise
					// -256. The result is NullableHelper.countChanges read after the update.
					StatementCursor statement10 = connection10.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
					try {
						statement10.bindString(1, str);
						statement10.step();
						// With no row for this id the update changes nothing and the count is 0.
						int countChanges = NullableHelper.countChanges(connection10);
						return Integer.valueOf(countChanges);
					} finally {
						statement10.close();
					}
				case 28:
					DatabaseConnection connection11 = (DatabaseConnection) obj;
					connection11.getClass();
					// Same filter as kind 26, but matching on a tag instead of a unique name.
					StatementCursor statement11 = connection11.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
					try {
						statement11.bindString(1, str);
						ArrayList arrayList4 = new ArrayList();
						while (statement11.step()) {
							arrayList4.add(statement11.getString(0));
						}
						return arrayList4;
					} finally {
						statement11.close();
					}
				default:
					DatabaseConnection connection12 = (DatabaseConnection) obj;
					connection12.getClass();
					StatementCursor statement12 = connection12.prepare("SELECT * FROM workspec WHERE id=?");
					try {
						statement12.bindString(1, str);
						// Column positions are looked up by name before stepping, so the SELECT *
						// column order does not matter.
						int columnIndex = NullableHelper.columnIndex(statement12, "id");
						int columnIndex2 = NullableHelper.columnIndex(statement12, "state");
						int columnIndex3 = NullableHelper.columnIndex(statement12, "worker_class_name");
						int columnIndex4 = NullableHelper.columnIndex(statement12, "input_merger_class_name");
						int columnIndex5 = NullableHelper.columnIndex(statement12, "input");

	                    int columnIndex6 = NullableHelper.columnIndex(statement12, "output");
						int columnIndex7 = NullableHelper.columnIndex(statement12, "initial_delay");
						int columnIndex8 = NullableHelper.columnIndex(statement12, "interval_duration");
						int columnIndex9 = NullableHelper.columnIndex(statement12, "flex_duration");
						int columnIndex10 = NullableHelper.columnIndex(statement12, "run_attempt_count");
						int columnIndex11 = NullableHelper.columnIndex(statement12, "backoff_policy");
						int columnIndex12 = NullableHelper.columnIndex(statement12, "backoff_delay_duration");
						int columnIndex13 = NullableHelper.columnIndex(statement12, "last_enqueue_time");
						int columnIndex14 = NullableHelper.columnIndex(statement12, "minimum_retention_duration");
						int columnIndex15 = NullableHelper.columnIndex(statement12, "schedule_requested_at");
						int columnIndex16 = NullableHelper.columnIndex(statement12, "run_in_foreground");
						int columnIndex17 = NullableHelper.columnIndex(statement12, "out_of_quota_policy");
						int columnIndex18 = NullableHelper.columnIndex(statement12, "period_count");
						int columnIndex19 = NullableHelper.columnIndex(statement12, "generation");
						int columnIndex20 = NullableHelper.columnIndex(statement12, "next_schedule_time_override");
						int columnIndex21 = NullableHelper.columnIndex(statement12, "next_schedule_time_override_generation");
						int columnIndex22 = NullableHelper.columnIndex(statement12, "stop_reason");
						int columnIndex23 = NullableHelper.columnIndex(statement12, "trace_tag");
						int columnIndex24 = NullableHelper.columnIndex(statement12, "backoff_on_system_interruptions");
						int columnIndex25 = NullableHelper.columnIndex(statement12, "required_network_type");
						int columnIndex26 = NullableHelper.columnIndex(statement12, "required_network_request");

						int columnIndex27 = NullableHelper.columnIndex(statement12, "requires_charging");
						int columnIndex28 = NullableHelper.columnIndex(statement12, "requires_device_idle");
						int columnIndex29 = NullableHelper.columnIndex(statement12, "requires_battery_not_low");
						int columnIndex30 = NullableHelper.columnIndex(statement12, "requires_storage_not_low");
						int columnIndex31 = NullableHelper.columnIndex(statement12, "trigger_content_update_delay");
						int columnIndex32 = NullableHelper.columnIndex(statement12, "trigger_max_content_delay");
						int columnIndex33 = NullableHelper.columnIndex(statement12, "content_uri_triggers");
						WorkSpec workSpec = null;
						// Only the first row is read; with no row for this id the method returns
						// null.
						if (statement12.step()) {
							String id = statement12.getString(columnIndex);
							WorkInfo.State state = WorkTypeConverters.intToState((int) statement12.getLong(columnIndex2));
							String className = statement12.getString(columnIndex3);
							String className2 = statement12.getString(columnIndex4);
							// Input and output are stored as blobs and decoded back into Data
							// here.
							Data input = Data.fromByteArray(statement12.getBlob(columnIndex5));
							Data output = Data.fromByteArray(statement12.getBlob(columnIndex6));
							long initialDelay = statement12.getLong(columnIndex7);
							long intervalDuration = statement12.getLong(columnIndex8);
							long flexDuration = statement12.getLong(columnIndex9);
							int runAttemptCount = (int) statement12.getLong(columnIndex10);
							BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement12.getLong(columnIndex11));
							long backoffDelayDuration = statement12.getLong(columnIndex12);
							long lastEnqueueTime = statement12.getLong(columnIndex13);
							long minimumRetentionDuration = statement12.getLong(columnIndex14);
							long scheduleRequestedAt = statement12.getLong(columnIndex15);
							boolean runInForeground = (int) statement12.getLong(columnIndex16) != 0;
							OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement12.getLong(columnIndex17));
							int periodCount = (int) statement12.getLong(columnIndex18);
							int generation = (int) statement12.getLong(columnIndex19);
							long nextScheduleTimeOverride = statement12.getLong(columnIndex20);
							int nextScheduleTimeOverrideGeneration = (int) statement12.getLong(columnIndex21);
							int stopReason = (int) statement12.getLong(columnIndex22);
							// trace_tag and backoff_on_system_interruptions are nullable columns,
							// so both are checked with isNull before reading.
							String traceTag = statement12.isNull(columnIndex23) ? null : statement12.getString(columnIndex23);
							Integer backoffFlag = statement12.isNull(columnIndex24) ? null : Integer.valueOf((int) statement12.getLong(columnIndex24));
							Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
							// The served WorkSpec has no such field, so the flag is read but not passed on.
							NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statement12.getLong(columnIndex25));
							// The network request is stored as a blob and decoded by
							// WorkTypeConverters.
							NetworkRequestCompat wrapper = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement12.getBlob(columnIndex26));
							boolean requiresCharging = (int) statement12.getLong(columnIndex27) != 0;
							boolean requiresDeviceIdle = (int) statement12.getLong(columnIndex28) != 0;
							boolean requiresBatteryNotLow = (int) statement12.getLong(columnIndex29) != 0;
							boolean requiresStorageNotLow = (int) statement12.getLong(columnIndex30) != 0;
							long triggerContentUpdateDelay = statement12.getLong(columnIndex31);
							long triggerMaxContentDelay = statement12.getLong(columnIndex32);
							Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement12.getBlob(columnIndex33));
							// The constraint columns are grouped into one Constraints object,
							// which WorkSpec takes as a single argument.
							androidx.work.Constraints constraints = new androidx.work.Constraints(wrapper, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
							// Arguments follow the WorkSpec constructor order; swapping two of the
							// same type, such as two longs, would compile but store wrong values.
							workSpec = new WorkSpec(id, state, className, className2, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
	                            backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
	                            scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
	                            nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration,
	                            stopReason,
	                            traceTag);
						}
						return workSpec;
					} finally {
						statement12.close();
					}
			}
		} catch (Throwable throwable) {
			// Writing throw makes this branch end the method; rethrow itself throws before it can
			// return.
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions from the statement API without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable, checked or not, propagates as is
		// without being wrapped.
		throw (T) thrown;
	}

}
