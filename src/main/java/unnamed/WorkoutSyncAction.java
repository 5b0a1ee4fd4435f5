/*
 * Bundles five unrelated callback bodies behind one Function1, chosen by the kind byte and fed by
 * the same four captured fields. Kinds 0 to 2 take a LocalStore argument and edit stored objects.
 * Kind 0 toggles a set's completion and its rest timer. Kind 1 appends exercises to a workout and
 * seeds their sets from the most recently finished earlier use of each exercise. Kind 2 merges a
 * server user payload into local tags, exercises, widgets, measurements, folders, templates and
 * logs. Kind 3 reacts to a keyboard action in a set's text field, and any other kind records a
 * worker stop reason and ends an async trace section.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkerStoppedException;

import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import io.github.xilinjia.krdb.ext.RealmListExtKt;
import io.github.xilinjia.krdb.types.RealmList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Only the constructor taking kind as a parameter can build kinds 0, 2 and the default branch; the
 * other two constructors fix kind at 1 or 3. The cast types used for target, payload and helper in
 * invoke() must match the chosen kind, or a ClassCastException is raised there.
 */
public final class WorkoutSyncAction implements Function1 {
   // Selects which of the bundled lambda bodies invoke() runs
   public final byte kind;
   /**
    * The object the chosen branch acts on: a CellSetRealm for kind 0, a WorkoutRealm for kind 1, a
    * ServerUser for kind 2, a TextFieldView for kind 3 and a WorkerStopState otherwise.
    */
   public final Object target;
   /**
    * Per-kind input: a RestTimerAction for kind 0, the list of exercise ids for kind 1, the
    * nullable UserEmbeds for kind 2, the moveFocus callback for kind 3 and a ValueOwner whose
    * value hash is the trace cookie otherwise.
    */
   public final Object payload;
   /**
    * Read differently by each kind: completed state for kind 0, "group as a superset" for kind 1,
    * passed to syncUser and syncWorkout and also forcing folder overwrites for kind 2, "check the
    * set and jump rows" for kind 3, and "end the trace section" for the default branch.
    */
   public final boolean flag;
   /**
    * A WorkoutTimerStore for kinds 0 and 1, a WorkoutRepository for kind 2, the SetViewHolder2 for
    * kind 3 and the nullable trace label for the default branch.
    */
   public final Object helper;

   /**
    * Builds the kind 1 action that appends the exercises whose ids are in payload to target;
    * helper supplies the dispatcher that provides the user's workout filter.
    */
   public WorkoutSyncAction(WorkoutRealm target, List payload, boolean flag, WorkoutTimerStore helper) {
      this.kind = 1;
      this.target = target;
      this.payload = payload;
      this.flag = flag;
      this.helper = helper;
   }

   /**
    * Runs the branch picked by kind against the single argument. Kinds 0 and 1 return null when
    * their stored object no longer exists and Unit otherwise; every other path that finishes
    * returns Unit.
    */
   @Override
   public final Object invoke(Object o) {
      // Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers of this
      // Function1 see the original exception type.
      try {
         byte kind = this.kind;
         // Shared empty fallback used where a list from the store or the server payload is null,
         // so the loops below can run without null checks.
         List emptyList = Collections.emptyList();
         Object payload = this.payload;
         Object helper = this.helper;
         boolean flag = this.flag;
         Object target = this.target;
         // Stays null only for the early return in the default branch after a reflective trace
         // failure has been propagated.
         Unit unit = null;
         switch(kind) {
         // Kind 0 marks a set done or not done, touches its workout, and starts, skips or clears
         // that set's rest timer.
         case 0: {
            CellSetRealm cellSet = (CellSetRealm) target;
            WorkoutTimerStore store = (WorkoutTimerStore) helper;
            RestTimerAction timerAction = (RestTimerAction) payload;
            LocalStore realm = (LocalStore) o;
            Objects.requireNonNull(realm);
            // The set is looked up again through the store. If it has been deleted, nothing is
            // written and the branch returns null.
            CellSetRealm latestSet = (CellSetRealm) realm.findLatest(cellSet);
            Unit result;
            if(latestSet != null) {
               SetGroupRealm setGroup = latestSet.getSetGroup();
               if(setGroup != null) {
                  WorkoutRealm workout = setGroup.getWorkout();
                  if(workout != null) {
                     // Each link in the chain may be null; the workout is touched only when the
                     // set still belongs to a group that belongs to a workout.
                     workout.updateLastChanged();
                  }
               }
               SetGroupRealm checkedGroup = latestSet.getSetGroup();
               if(checkedGroup != null) {
                  WorkoutRealm checkedWorkout = checkedGroup.getWorkout();
                  if(checkedWorkout != null) {
                     // This runs for both checking and unchecking, so the last checked set follows
                     // the latest toggle either way.
                     checkedWorkout.setLastCheckedSet(latestSet);
                  }
               }
               latestSet.setCompleted(flag);
               // Predicted values are copied into the current fields only when the set is being
               // completed; unchecking keeps whatever values are already there.
               if(flag) {
                  latestSet.fillCurrentFromPredicted();
               }
               // Sets without a rest timer skip all timer handling, including stopping other
               // running timers.
               if(latestSet.getRestTimer() != null) {
                  if(flag) {
                     SetGroupRealm ownerGroup = latestSet.getSetGroup();
                     // Here the group and workout must exist; a set with a rest timer but no
                     // owning workout throws a NullPointerException.
                     Objects.requireNonNull(ownerGroup);
                     WorkoutRealm ownerWorkout = ownerGroup.getWorkout();
                     Objects.requireNonNull(ownerWorkout);
                     // Other timers in the same workout are stopped before a new one starts, so at
                     // most this set's timer is left running afterwards.
                     store.stopRunningTimers(realm, ownerWorkout);
                     switch(timerAction) {
                     case START: {
                        Float restTimer = latestSet.getRestTimer();
                        long restDuration;
                        if(restTimer != null) {
                           // The float seconds are truncated toward zero before becoming a
                           // duration. For example, 90.7f gives 90 seconds.
                           int seconds = (int) restTimer.floatValue();
                           restDuration = DurationMath.toDuration(seconds, kotlin.time.DurationUnit.SECONDS);
                        } else {
                           restDuration = 0L;
                        }
                        // The start is read once as the boxed value and again for the end base;
                        // the two reads may differ by a few milliseconds.
                        Long startMillis = System.currentTimeMillis();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Null is passed for the first date and the start and end for the other
                        // two. With 90 s of rest and now at 1,000,000 ms, the end becomes
                        // 1,090,000 ms.
                        WorkoutTimerStore.setTimerDates(latestSet, null, startMillis, DurationOps.toMillis(restDuration) + currentTimeMillis);
                        break;
                     }
                     case SKIP:
                        // SKIP sets start and end to the current time, giving a zero-length timer.
                        WorkoutTimerStore.setTimerDates(latestSet, null, System.currentTimeMillis(), System.currentTimeMillis());
                        break;
                     case IGNORE:
                        break;
                     default:
                        // Any RestTimerAction constant other than the three handled here fails
                        // instead of being silently ignored.
                        throw new kotlin.NoWhenBranchMatchedException();
                     }
                  } else {
                     // Unchecking a set clears all three timer dates, whatever the timer action
                     // is.
                     WorkoutTimerStore.setTimerDates(latestSet, null, null, null);
                  }
               }
               result = Unit.INSTANCE;
            } else {
               result = null;
            }
            return result;
         }
         // Kind 1 creates one new set group per exercise id, fills its sets from history, then
         // attaches all the groups to the workout in one step.
         case 1: {
            WorkoutRealm workout = (WorkoutRealm) target;
            Iterable exerciseIds = (List) payload;
            WorkoutTimerStore store = (WorkoutTimerStore) helper;
            LocalStore realm = (LocalStore) o;
            Objects.requireNonNull(realm);
            WorkoutRealm latestWorkout = (WorkoutRealm) realm.findLatest(workout);
            Unit result;
            if(latestWorkout != null) {
               // The capacity is sized from the id collection when its size is known, otherwise
               // 10; this affects allocation only.
               ArrayList newSetGroups = new ArrayList<>(CollectionSizes.sizeOrDefault(exerciseIds, 10));
               Iterator idIterator = exerciseIds.iterator();
               while(idIterator.hasNext()) {
                  // The first exercise with a matching id is taken. An unknown id makes the
                  // requireNonNull below throw, which aborts the whole branch.
                  ManagedObjectWrapper exerciseObject = (ManagedObjectWrapper) realm.query(ExerciseRealm.class, "id == $0", new Object[]{(String) idIterator.next()}).first().find();
                  Objects.requireNonNull(exerciseObject);
                  ExerciseRealm exercise = (ExerciseRealm) exerciseObject;
                  Objects.requireNonNull(SetGroupRealm.Companion);
                  SetGroupRealm newSetGroup = new SetGroupRealm();
                  // Each new group gets a random UUID string as its id, so repeated ids in the
                  // input still produce separate groups.
                  String setGroupId = UUID.randomUUID().toString();
                  Objects.requireNonNull(setGroupId);
                  newSetGroup.setId(setGroupId);
                  newSetGroup.setExercise(exercise);
                  // All later calls work on the managed copy returned by copyToRealm, not on the
                  // detached newSetGroup.
                  SetGroupRealm setGroup = (SetGroupRealm) LocalStore.copyToRealm(realm, newSetGroup);
                  // Every stored set group for the same exercise is a candidate source of earlier
                  // sets.
                  RealmQueryResult allSetGroups = realm.query(SetGroupRealm.class, "exercise.id == $0", exercise.getId());
                  // When no user is loaded, null is passed as the filter value.
                  User user = ((UserRealmRepository) store.dispatcher).getUser();
                  // The user's workout filter is applied through the backlink path from groups to
                  // their workouts, and hidden groups are dropped.
                  Iterator previousIterator = ParcelWriter.withWorkoutFilter(allSetGroups, "@links.Workout.setGroups.", user != null ? user.settings.workoutFilter : null)
                        .query("isHidden == $0", Boolean.FALSE).findAll().iterator();
                  // Pick the set group whose workout ended last
                  Object latest;
                  // With no earlier groups, latest stays null and the exercise is seeded with a
                  // single default set.
                  if(!previousIterator.hasNext()) {
                     latest = null;
                  } else {
                     latest = previousIterator.next();
                     // A single candidate is taken without reading its workout's end date. With
                     // two or more candidates, each one must have a workout with an end date.
                     if(previousIterator.hasNext()) {
                        WorkoutRealm latestOwner = ((SetGroupRealm) latest).getWorkout();
                        Comparable latestEnd;
                        if(latestOwner != null) {
                           latestEnd = latestOwner.getEndDateTime();
                        } else {
                           latestEnd = null;
                        }
                        // A candidate with no workout or no end date throws here, which aborts
                        // adding every exercise in this call.
                        Objects.requireNonNull(latestEnd);
                        do {
                           Object candidate = previousIterator.next();
                           WorkoutRealm candidateOwner = ((SetGroupRealm) candidate).getWorkout();
                           Comparable candidateEnd;
                           if(candidateOwner != null) {
                              candidateEnd = candidateOwner.getEndDateTime();
                           } else {
                              candidateEnd = null;
                           }
                           Objects.requireNonNull(candidateEnd);
                           // Strict less-than keeps the first candidate on ties. If the end dates
                           // are 10:00, 11:00 and 11:00, the group seen second wins.
                           if(latestEnd.compareTo(candidateEnd) < 0) {
                              latest = candidate;
                              latestEnd = candidateEnd;
                           }
                        } while(previousIterator.hasNext());
                     }
                  }
                  SetGroupRealm previousGroup = (SetGroupRealm) latest;
                  List previousSets;
                  if(previousGroup != null) {
                     previousSets = previousGroup.getCellSets();
                  } else {
                     previousSets = null;
                  }
                  // A null set list is treated as empty, so the group again gets one default set.
                  if(previousSets == null) {
                     previousSets = emptyList;
                  }
                  if(previousSets.isEmpty()) {
                     // The -1 argument is passed to addCellSet unchanged; the new set then
                     // receives the store's default rest timer.
                     WorkoutTimerStore.applyDefaultRestTimer(store, setGroup.addCellSet(realm, -1));
                  } else {
                     for(CellSetRealm previousSet : (List<CellSetRealm>) previousSets) {
                        // One new set is appended for each earlier set, in the earlier group's
                        // order, and its tag type is copied.
                        CellSetRealm cellSet = setGroup.addCellSet(realm, -1);
                        cellSet.setTagType(previousSet.getTagType());
                        SetStatus completed = SetStatus.COMPLETED;
                        // COMPLETED is always passed, together with COMPLETED for a template
                        // workout or PREDICTED for any other log type.
                        cellSet.copyFields(previousSet, completed, latestWorkout.getEnumLogType() == SetGroupType.TEMPLATE ? completed : SetStatus.PREDICTED);
                        WorkoutTimerStore.applyDefaultRestTimer(store, cellSet);
                     }
                  }
                  newSetGroups.add(setGroup);
               }
               // The groups are appended only after every exercise has been handled, so a missing
               // exercise midway leaves the workout list unchanged.
               latestWorkout.getSetGroupsList().addAll(newSetGroups);
               if(flag) {
                  // All new groups share one fresh index one above the current maximum. If the
                  // workout's highest index is 2, every added group gets 3.
                  int superSetIndex = latestWorkout.getMaxSuperSetIndex() + 1;
                  for(SetGroupRealm addedGroup : (ArrayList<SetGroupRealm>) newSetGroups) {
                     addedGroup.setSuperSetIndex(superSetIndex);
                  }
               }
               // The workout is touched once after all groups are attached, not once per exercise.
               latestWorkout.updateLastChanged();
               result = Unit.INSTANCE;
            } else {
               result = null;
            }
            return result;
         }
         // Kind 2 applies a server user snapshot: the user first, then tags, measurements (stored
         // as exercises), widgets, measured values, folders, templates and logs, in that fixed
         // order.
         case 2: {
            ServerUser serverUser = (ServerUser) target;
            WorkoutRepository repository = (WorkoutRepository) helper;
            UserEmbeds embeds = (UserEmbeds) payload;
            LocalStore realm = (LocalStore) o;
            Objects.requireNonNull(realm);
            // The flag is forwarded to syncUser. The returned user must be non-null for the calls
            // below.
            UserRealm user = ServerDataSync.syncUser(realm, serverUser, flag);
            // The synced user's id, email and username, plus a one-entry map built from its plan,
            // are stored on a new object and handed to the repository's secondary member.
            io.sentry.protocol.i0 sentryUser = new io.sentry.protocol.i0();
            sentryUser.t = user.getId();
            sentryUser.s = user.getEmail();
            sentryUser.u = user.getUsername();
            // The map holds a single entry keyed "userType" with the plan enum's name as its
            // value.
            Map userData = Collections.singletonMap("userType", AppHelpers2.mapUserRealm(user).getPlan().name());
            Objects.requireNonNull(userData);
            sentryUser.y = io.sentry.util.b.r(userData);
            ((io.sentry.m1) repository.secondary).b(sentryUser);
            Object[] globalArgs = {Boolean.TRUE};
            // Global tags that the server has never stamped are deleted before any embeds are
            // applied. This runs even when embeds is null.
            realm.delete(realm.query(TagRealm.class, "isGlobal == $0 AND lastChangedOnServer == nil",
                  Arrays.copyOf(globalArgs, 1)).find());
            Unit result;
            // With no embeds, only the user update and the global tag cleanup take effect.
            if(embeds == null) {
               result = Unit.INSTANCE;
            } else {
               Iterable serverTags = embeds.getTag();
               Map emptyMap = Collections.emptyMap();
               if(serverTags != null) {
                  Iterator tagIterator = serverTags.iterator();
                  while(tagIterator.hasNext()) {
                     Object[] idArgs = new Object[1];
                     TagEmbed serverTag = (TagEmbed) tagIterator.next();
                     Objects.requireNonNull(serverTag);
                     idArgs[0] = serverTag.getId();
                     // The new TagRealm is built on every pass but is stored only when no tag with
                     // that id exists.
                     TagRealm newTag = new TagRealm(serverTag.getId());
                     ManagedObjectWrapper tagObject = (ManagedObjectWrapper) realm.query(TagRealm.class, "id = $0", idArgs).first().find();
                     if(tagObject == null) {
                        tagObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newTag);
                     }
                     TagRealm tag = (TagRealm) tagObject;
                     // The server timestamp is recorded before the comparison, so it is kept even
                     // when the local edits win.
                     tag.setLastChangedOnServer(InstantDates.toInstant(Objects.requireNonNull(serverTag.getLastChanged())));
                     // Local changes win only when they are strictly newer. With a local time of
                     // 10:05 and a server time of 10:00 the tag is skipped; equal times are
                     // overwritten.
                     if(InstantDates.toDate(tag.getLastChanged()).compareTo(Objects.requireNonNull(serverTag.getLastChanged())) > 0) {
                        Timber.d("Local tag changed %s is newest, and will not be overridden",
                              InstantDates.toDate(tag.getLastChanged()));
                        continue;
                     }
                     Date created = serverTag.getCreated();
                     tag.setCreated(created != null ? InstantDates.toInstant(created) : null);
                     Map names = serverTag.getNameDictionary();
                     if(names == null) {
                        names = emptyMap;
                     }
                     // The localized names are replaced as a whole, so languages the server no
                     // longer sends are removed.
                     tag.getNameDictionaryManaged().clear();
                     tag.getNameDictionaryManaged().putAll(names);
                     tag.setHidden(serverTag.isHidden());
                     tag.setGlobal(serverTag.isGlobal());
                     tag.setColor(serverTag.getColor());
                     tag.setLastChanged(InstantDates.toInstant(Objects.requireNonNull(serverTag.getLastChanged())));
                  }
               }
               Iterable serverMeasurements = embeds.getMeasurement();
               if(serverMeasurements != null) {
                  for(ServerMeasurement serverMeasurement : (Iterable<ServerMeasurement>) serverMeasurements) {
                     Objects.requireNonNull(serverMeasurement);
                     // Measurements whose cell type configs fail validation are logged with their
                     // id and self link, then skipped without touching any stored exercise.
                     if(!ServerDataSync.isValidCellTypeConfigs(serverMeasurement)) {
                        Timber.Tree log = Timber.Forest;
                        String measurementId = serverMeasurement.getId();
                        MeasurementLinks links = serverMeasurement.getLinks();
                        HalLink selfLink;
                        String href;
                        if(links != null && (selfLink = links.getSelf()) != null) {
                           href = selfLink.getHref();
                        } else {
                           href = null;
                        }
                        log.w("Unsupported exercise %s\nhref:%s", measurementId, href);
                        log.i("unsupported-exercise");
                     } else {
                        Object[] idArgs = {serverMeasurement.getId()};
                        ExerciseRealm newExercise = new ExerciseRealm(serverMeasurement.getId());
                        // The measurement id is used directly as the exercise id, so a server
                        // measurement and a local exercise with the same id are one record.
                        ManagedObjectWrapper exerciseObject = (ManagedObjectWrapper) realm.query(ExerciseRealm.class, "id = $0", idArgs).first()
                              .find();
                        if(exerciseObject == null) {
                           exerciseObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newExercise);
                        }
                        ExerciseRealm exercise = (ExerciseRealm) exerciseObject;
                        // These flags are written before the timestamp check, so they change even
                        // when the local edits are kept.
                        exercise.setGlobal(false);
                        // A measurement the server sends in full is no placeholder.
                        exercise.setSkeleton(false);
                        // As with tags, the server stamp is stored first and local data wins only
                        // when strictly newer.
                        exercise.set_lastChangedOnServer(InstantDates.toInstant(Objects.requireNonNull(serverMeasurement.getLastChanged())));
                        if(InstantDates.toDate(exercise.get_lastChanged()).compareTo(Objects.requireNonNull(serverMeasurement.getLastChanged())) > 0) {
                           Timber.d("Local measurement changed %s is newest, and will not be overridden",
                                 InstantDates.toDate(exercise.get_lastChanged()));
                        } else {
                           Map names = serverMeasurement.getName();
                           if(names == null) {
                              names = emptyMap;
                           }
                           exercise.setNames(names);
                           Map instructions = serverMeasurement.getInstructions();
                           if(instructions == null) {
                              instructions = emptyMap;
                           }
                           exercise.setInstructions(instructions);
                           exercise.setHidden(serverMeasurement.isHidden());
                           Date created = serverMeasurement.getCreated();
                           exercise.set_created(created != null ? InstantDates.toInstant(created) : null);
                           MeasurementLinks links = serverMeasurement.getLinks();
                           HalLink originLink;
                           String origin;
                           if(links != null && (originLink = links.getOrigin()) != null) {
                              origin = originLink.getHref();
                           } else {
                              origin = null;
                           }
                           exercise.setOriginLink(origin);
                           // The cell type configs are cleared and rebuilt from the server list; a
                           // null server list throws at the requireNonNull below.
                           exercise.getCellTypeConfigs().clear();
                           List cellTypeConfigs = exercise.getCellTypeConfigs();
                           Iterable serverConfigs = serverMeasurement.getCellTypeConfigs();
                           Objects.requireNonNull(serverConfigs);
                           ArrayList configs = new ArrayList<>(CollectionSizes.sizeOrDefault(serverConfigs, 10));
                           for(ServerCellTypeConfig serverConfig : (Iterable<ServerCellTypeConfig>) serverConfigs) {
                              configs.add(new CellTypeConfig(serverConfig.getCellType(), serverConfig.getMandatory(), serverConfig.isExponent()));
                           }
                           cellTypeConfigs.addAll(configs);
                           Objects.requireNonNull(ExerciseRealm.Companion);
                           // The category is recomputed from the exercise only after its names,
                           // instructions and configs have been replaced.
                           exercise.setCategory(ExerciseRealm.Companion.categoryOf(exercise));
                           exercise.setPrompts(serverMeasurement.getNotes());
                           // The tags are replaced by the ids parsed from the tag hrefs. Ids not
                           // yet stored become hidden placeholder tags.
                           exercise.getTags().clear();
                           List tags = exercise.getTags();
                           MeasurementLinks tagLinks = serverMeasurement.getLinks();
                           List tagHrefs;
                           if(tagLinks != null) {
                              tagHrefs = tagLinks.getTag();
                           } else {
                              tagHrefs = null;
                           }
                           if(tagHrefs == null) {
                              tagHrefs = emptyList;
                           }
                           RealmList tagList = RealmListExtKt.realmListOf();
                           // The ids are taken from hrefs after the "tags/" segment by HrefParser.
                           ArrayList tagIds = HrefParser.parseIds("tags/", tagHrefs);
                           ArrayList tagObjects = new ArrayList<>(CollectionSizes.sizeOrDefault(tagIds, 10));
                           Iterator tagIdIterator = tagIds.iterator();
                           while(tagIdIterator.hasNext()) {
                              Object[] tagArgs = new Object[1];
                              String tagId = (String) tagIdIterator.next();
                              tagArgs[0] = tagId;
                              TagRealm newTag = new TagRealm(tagId);
                              newTag.setHidden(true);
                              ManagedObjectWrapper tagObject = (ManagedObjectWrapper) realm.query(TagRealm.class, "id = $0", tagArgs).first().find();
                              if(tagObject == null) {
                                 tagObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newTag);
                              }
                              tagObjects.add(tagObject);
                           }
                           // Passing through a set and back to a list removes duplicate tag
                           // objects before they are added.
                           List uniqueTags = CollectionUtils.toList(CollectionUtils.toSet(tagObjects));
                           tagList.addAll(uniqueTags);
                           tags.addAll(tagList);
                           Iterable serverFiles = serverMeasurement.getMedia();
                           if(serverFiles == null) {
                              serverFiles = emptyList;
                           }
                           // A LinkedHashSet of the non-null server URLs makes the membership
                           // checks below fast and keeps insertion order.
                           Collection serverUrls = new LinkedHashSet<>();
                           for(ServerFile serverFile : (Iterable<ServerFile>) serverFiles) {
                              String url = serverFile.getUrl();
                              if(url != null) {
                                 serverUrls.add(url);
                              }
                           }
                           Iterable currentMedia = exercise.getMedia();
                           ArrayList uploadedMedia = new ArrayList<>();
                           for(Object item : currentMedia) {
                              Media media = (Media) item;
                              // Only media with a local file that are already marked uploaded are
                              // checked against the server list.
                              if(media.getLocalPath() != null && media.getUploaded()) {
                                 uploadedMedia.add(item);
                              }
                           }
                           ArrayList keptOnServer = new ArrayList<>();
                           ArrayList droppedByServer = new ArrayList<>();
                           for(Object item : uploadedMedia) {
                              // Uploaded media still listed by the server go to keptOnServer; the
                              // rest have vanished from the server and go to droppedByServer.
                              if(serverUrls.contains(((Media) item).getUrl())) {
                                 keptOnServer.add(item);
                                 continue;
                              }
                              droppedByServer.add(item);
                           }
                           for(Media media : (ArrayList<Media>) keptOnServer) {
                              // The server still has these files, so the local copies are deleted.
                              // The Media objects themselves go away when the list is cleared
                              // further down.
                              new File(Objects.requireNonNull(media.getLocalPath())).delete();
                           }
                           Iterator droppedIterator = droppedByServer.iterator();
                           while(droppedIterator.hasNext()) {
                              Object[] mediaArgs = new Object[1];
                              Media media = (Media) droppedIterator.next();
                              Timber.Tree log = Timber.Forest;
                              mediaArgs[0] = media.getUrl();
                              // Dropped items are only logged here; they are queued for upload
                              // again when the media list is rebuilt.
                              log.i("Server dropped uploaded media %s, uploading it again", mediaArgs);
                           }
                           Iterable mediaAfterCleanup = exercise.getMedia();
                           ArrayList notUploaded = new ArrayList<>();
                           for(Object item : mediaAfterCleanup) {
                              Media media = (Media) item;
                              // Media with a local file that has not been uploaded yet are
                              // collected so they survive the rebuild.
                              if(media.getLocalPath() != null && !media.getUploaded()) {
                                 notUploaded.add(item);
                              }
                           }
                           // The media waiting for upload are the not-yet-uploaded ones followed
                           // by the dropped ones.
                           ArrayList pendingMedia = CollectionUtils.plus(notUploaded, droppedByServer);
                           ArrayList reuploadMedia = new ArrayList<>(CollectionSizes.sizeOrDefault(pendingMedia, 10));
                           for(Media media : (ArrayList<Media>) pendingMedia) {
                              // Each copy has a null URL and uploaded set to false, and keeps the
                              // local path, thumbnail flag, failure flag and attempt count of the
                              // original.
                              Media copy = new Media(null, media.getContentType());
                              copy.setLocalPath(media.getLocalPath());
                              copy.setUploaded(false);
                              copy.setThumbnail(media.getThumbnail());
                              copy.setUploadFailed(media.getUploadFailed());
                              copy.setProcessingAttempts(media.getProcessingAttempts());
                              reuploadMedia.add(copy);
                           }
                           // The media list is rebuilt as the server's files first, in server
                           // order, followed by the pending local copies.
                           exercise.getMedia().clear();
                           Iterable remoteFiles = serverMeasurement.getMedia();
                           if(remoteFiles != null) {
                              Collection mediaList = exercise.getMedia();
                              for(ServerFile serverFile : (Iterable<ServerFile>) remoteFiles) {
                                 Media media = new Media(serverFile.getUrl(), serverFile.getContentType());
                                 // A server file is marked as a thumbnail only when its type is
                                 // MediaKind.THUMBNAIL.
                                 media.setThumbnail(serverFile.getType() == MediaKind.THUMBNAIL);
                                 mediaList.add(media);
                              }
                           }
                           exercise.getMedia().addAll(reuploadMedia);
                           // The local change time is set to the server's only when the server
                           // data was applied.
                           exercise.set_lastChanged(InstantDates.toInstant(Objects.requireNonNull(serverMeasurement.getLastChanged())));
                        }
                     }
                  }
               }
               Iterable widgets = embeds.getWidget();
               Exception lastError;
               if(widgets != null) {
                  lastError = null;
                  // Each widget is synced on its own. One that throws is logged as a warning and
                  // skipped, so later widgets still sync.
                  for(ServerWidget widget : (Iterable<ServerWidget>) widgets) {
                     try {
                        ServerDataSync.syncWidget(realm, widget);
                     } catch(Exception ex) {
                        lastError = ex;
                        Timber.w(lastError, "Invalid widget %s", widget.getId());
                     }
                  }
               } else {
                  lastError = null;
               }
               // After the loop, a single error entry carrying the last failure is logged if any
               // widget failed.
               if(lastError != null) {
                  Timber.e(lastError, "Failed to parse some Widgets");
               }
               Iterable measuredValues = embeds.getMeasuredValue();
               if(measuredValues != null) {
                  Iterator valueIterator = measuredValues.iterator();
                  while(valueIterator.hasNext()) {
                     Object[] idArgs = new Object[1];
                     ServerMeasuredValue serverValue = (ServerMeasuredValue) valueIterator.next();
                     Objects.requireNonNull(serverValue);
                     idArgs[0] = serverValue.getId();
                     // As with tags, a missing measurement row is created from the server id
                     // before any field is written.
                     MeasurementRealm newMeasurement = new MeasurementRealm(serverValue.getId());
                     ManagedObjectWrapper measurementObject = (ManagedObjectWrapper) realm.query(MeasurementRealm.class, "id = $0", idArgs).first()
                           .find();
                     if(measurementObject == null) {
                        measurementObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newMeasurement);
                     }
                     MeasurementRealm measurement = (MeasurementRealm) measurementObject;
                     measurement.setLastChangedOnServer(InstantDates.toInstant(Objects.requireNonNull(serverValue.getLastChanged())));
                     // A strictly newer local value is skipped completely; unlike tags and
                     // exercises, nothing about it is logged.
                     if(InstantDates.toDate(measurement.getLastChanged()).compareTo(serverValue.getLastChanged()) > 0) {
                        continue;
                     }
                     measurement.setHidden(serverValue.isHidden());
                     Date created = serverValue.getCreated();
                     measurement.setCreated(created != null ? InstantDates.toInstant(created) : null);
                     // A hidden value only updates its hidden flag and dates; its start date,
                     // value and type stay as stored.
                     if(!serverValue.isHidden()) {
                        measurement.setStartDate(InstantDates.toInstant(Objects.requireNonNull(serverValue.getStartDate())));
                        Float value = serverValue.getValue();
                        // A missing server value is stored as 0.
                        measurement.setValue(value != null ? value.floatValue() : 0.0);
                        String typeName = serverValue.getMeasurementTypeValue();
                        MeasurementType type;
                        int ordinal;
                        // The type name is stored as its enum ordinal, or -1 when the server sends
                        // no name.
                        if(typeName != null && (type = MeasurementType.valueOf(typeName)) != null) {
                           ordinal = type.ordinal();
                        } else {
                           ordinal = -1;
                        }
                        measurement.setMeasurementTypeValue(ordinal);
                     }
                     // The created date is written again here, so it is set for hidden and visible
                     // values alike.
                     measurement.setCreated(created != null ? InstantDates.toInstant(created) : null);
                     Date lastChanged = serverValue.getLastChanged();
                     Objects.requireNonNull(lastChanged);
                     measurement.setLastChanged(InstantDates.toInstant(lastChanged));
                  }
               }
               Iterable folders = embeds.getFolder();
               if(folders != null) {
                  for(ServerFolder serverFolder : (Iterable<ServerFolder>) folders) {
                     Objects.requireNonNull(serverFolder);
                     // A server folder id ending in "-my-templates" maps to the local id
                     // "my-templates"; for example, "u42-my-templates" becomes "my-templates" and
                     // "legs" stays "legs".
                     boolean isMyTemplates = StringsKt.endsWith(serverFolder.getId(), "-my-templates", false);
                     String folderId = "my-templates";
                     String queryId = isMyTemplates ? "my-templates" : serverFolder.getId();
                     FolderRealm newFolder = new FolderRealm(folderId = !StringsKt.endsWith(serverFolder.getId(), "-my-templates", false)
                           ? serverFolder.getId() : folderId);
                     // The lookup uses the mapped id, so every matching "-my-templates" server
                     // folder merges into one local folder.
                     ManagedObjectWrapper folderObject = (ManagedObjectWrapper) realm.query(FolderRealm.class, "id = $0", new Object[]{queryId}).first().find();
                     if(folderObject == null) {
                        folderObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newFolder);
                     }
                     FolderRealm folder = (FolderRealm) folderObject;
                     folder.set_lastChangedOnServer(InstantDates.toInstant(Objects.requireNonNull(serverFolder.getLastChanged())));
                     // Server data is applied when the local change time is not newer, or whenever
                     // the flag is set, which forces the overwrite.
                     if(InstantDates.toDate(folder.get_lastChanged()).compareTo(serverFolder.getLastChanged()) <= 0 || flag) {
                        Date created = serverFolder.getCreated();
                        folder.set_created(created != null ? InstantDates.toInstant(created) : null);
                        Map names = serverFolder.getName();
                        if(names == null) {
                           names = emptyMap;
                        }
                        folder.get_nameDictionary().clear();
                        folder.get_nameDictionary().putAll(names);
                        folder.setIndex(serverFolder.getIndex());
                        folder.setHidden(serverFolder.isHidden());
                        folder.setGlobal(serverFolder.isGlobal());
                        // The type starts as TEMPLATE. The tag and measurement blocks below may
                        // overwrite it, so the last link kind present wins.
                        folder.setType(ItemKind.TEMPLATE);
                        // All three member lists are cleared first, so a link kind missing from
                        // the server leaves that list empty.
                        folder.getTemplate().clear();
                        folder.getTag().clear();
                        folder.getMeasurement().clear();
                        FolderLinks templateLinks = serverFolder.getLinks();
                        if(templateLinks != null) {
                           List templateHrefs = templateLinks.getTemplate();
                           if(templateHrefs != null) {
                              RealmList templateList = RealmListExtKt.realmListOf();
                              List templateItems = templateList;
                              // Template ids come from hrefs after "templates/". Any id not yet
                              // stored becomes a hidden skeleton template with the TEMPLATE log
                              // type.
                              ArrayList templateIds = HrefParser.parseIds("templates/", templateHrefs);
                              ArrayList templateObjects = new ArrayList<>(CollectionSizes.sizeOrDefault(templateIds, 10));
                              Iterator templateIdIterator = templateIds.iterator();
                              while(templateIdIterator.hasNext()) {
                                 Object[] templateArgs = new Object[1];
                                 String templateId = (String) templateIdIterator.next();
                                 templateArgs[0] = templateId;
                                 WorkoutRealm newTemplate = new WorkoutRealm(templateId);
                                 newTemplate.setHidden(true);
                                 newTemplate.setSkeleton(true);
                                 newTemplate.setLogType(SetGroupType.TEMPLATE);
                                 ManagedObjectWrapper templateObject = (ManagedObjectWrapper) realm.query(WorkoutRealm.class, "id = $0", templateArgs).first().find();
                                 if(templateObject == null) {
                                    templateObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newTemplate);
                                 }
                                 templateObjects.add(templateObject);
                              }
                              // Duplicate template objects are removed before they go into the
                              // folder's new list.
                              templateItems.addAll(CollectionUtils.toList(CollectionUtils.toSet(templateObjects)));
                              // Detach each template from the folder it belonged to before
                              for(WorkoutRealm template : (List<WorkoutRealm>) templateItems) {
                                 // Only the first folder in the template's folders is checked. If
                                 // that folder is this one, its list was already cleared earlier
                                 // in this branch.
                                 FolderRealm previousFolder = (FolderRealm) CollectionUtils.firstOrNull(template.getFolders());
                                 if(previousFolder != null) {
                                    List previousTemplates = previousFolder.getTemplate();
                                    if(previousTemplates != null) {
                                       previousTemplates.remove(template);
                                    }
                                 }
                              }
                              // The folder's template list is replaced and its type is set to
                              // TEMPLATE again.
                              folder.setTemplate(templateList);
                              folder.setType(ItemKind.TEMPLATE);
                           }
                        }
                        FolderLinks tagLinks = serverFolder.getLinks();
                        if(tagLinks != null) {
                           List tagHrefs = tagLinks.getTag();
                           if(tagHrefs != null) {
                              RealmList tagList = RealmListExtKt.realmListOf();
                              // Tag links get the same placeholder handling as in the measurement
                              // block: unknown ids become hidden tags.
                              ArrayList tagIds = HrefParser.parseIds("tags/", tagHrefs);
                              ArrayList tagObjects = new ArrayList<>(CollectionSizes.sizeOrDefault(tagIds, 10));
                              Iterator tagIdIterator = tagIds.iterator();
                              while(tagIdIterator.hasNext()) {
                                 Object[] tagArgs = new Object[1];
                                 String tagId = (String) tagIdIterator.next();
                                 tagArgs[0] = tagId;
                                 TagRealm newTag = new TagRealm(tagId);
                                 newTag.setHidden(true);
                                 ManagedObjectWrapper tagObject = (ManagedObjectWrapper) realm.query(TagRealm.class, "id = $0", tagArgs).first().find();
                                 if(tagObject == null) {
                                    tagObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newTag);
                                 }
                                 tagObjects.add(tagObject);
                              }
                              List uniqueTags = CollectionUtils.toList(CollectionUtils.toSet(tagObjects));
                              tagList.addAll(uniqueTags);
                              folder.setTag(tagList);
                              // A folder with tag links becomes a TAG folder, overriding TEMPLATE.
                              folder.setType(ItemKind.TAG);
                           }
                        }
                        FolderLinks measurementLinks = serverFolder.getLinks();
                        if(measurementLinks != null) {
                           List measurementHrefs = measurementLinks.getMeasurement();
                           if(measurementHrefs != null) {
                              RealmList measurementList = RealmListExtKt.realmListOf();
                              ArrayList measurementIds = HrefParser.parseIds("measurements/", measurementHrefs);
                              ArrayList measurementObjects = new ArrayList<>(CollectionSizes.sizeOrDefault(measurementIds, 10));
                              Iterator measurementIdIterator = measurementIds.iterator();
                              while(measurementIdIterator.hasNext()) {
                                 Object[] measurementArgs = new Object[1];
                                 String measurementId = (String) measurementIdIterator.next();
                                 measurementArgs[0] = measurementId;
                                 // Unknown measurement ids become hidden global exercise
                                 // placeholders, unlike synced measurements, which are stored as
                                 // non-global.
                                 ExerciseRealm newExercise = new ExerciseRealm(measurementId);
                                 newExercise.setHidden(true);
                                 newExercise.setGlobal(true);
                                 ManagedObjectWrapper exerciseObject = (ManagedObjectWrapper) realm.query(ExerciseRealm.class, "id = $0", measurementArgs).first().find();
                                 if(exerciseObject == null) {
                                    exerciseObject = (ManagedObjectWrapper) LocalStore.copyToRealm(realm, newExercise);
                                 }
                                 measurementObjects.add(exerciseObject);
                              }
                              List uniqueMeasurements = CollectionUtils.toList(CollectionUtils.toSet(measurementObjects));
                              measurementList.addAll(uniqueMeasurements);
                              folder.setMeasurement(measurementList);
                              // Measurement links are handled last, so a folder with template, tag
                              // and measurement links all present ends up as a MEASUREMENT folder.
                              folder.setType(ItemKind.MEASUREMENT);
                           }
                        }
                        // The local change time is set to the server's only inside the applied
                        // branch; a server folder without a change time throws earlier, before the
                        // comparison.
                        Date lastChanged = serverFolder.getLastChanged();
                        Objects.requireNonNull(lastChanged);
                        folder.set_lastChanged(InstantDates.toInstant(lastChanged));
                     }
                  }
               }
               // Templates are synced after folders, so the skeleton templates created by folder
               // links already exist when the full templates arrive.
               Iterable templates = embeds.getTemplate();
               SetGroupType templateType = SetGroupType.TEMPLATE;
               Objects.requireNonNull(templateType);
               if(templates != null) {
                  for(ServerLog serverWorkout : (Iterable<ServerLog>) templates) {
                     // Each template goes through the same syncWorkout call as the logs, with the
                     // flag and the TEMPLATE type.
                     ServerDataSync.syncWorkout(realm, serverWorkout, flag, templateType);
                  }
               }
               Iterable logs = embeds.getLog();
               SetGroupType workoutType = SetGroupType.WORKOUT;
               Objects.requireNonNull(workoutType);
               if(logs != null) {
                  for(ServerLog serverWorkout : (Iterable<ServerLog>) logs) {
                     // Logs are synced last, with the WORKOUT type.
                     ServerDataSync.syncWorkout(realm, serverWorkout, flag, workoutType);
                  }
               }
               result = Unit.INSTANCE;
            }
            return result;
         }
         // Kind 3 maps the field's keyboard action to one of three outcomes: advance (mapped value
         // 1), store and step up (2), or store and step down (3); any other value, including -1
         // for a null action, does nothing.
         case 3: {
            TextFieldView field = (TextFieldView) target;
            SetViewHolder2 holder = (SetViewHolder2) helper;
            Function2 moveFocus = (Function2) payload;
            InputAction action = (InputAction) o;
            int mapped;
            // A null action is given -1, which matches none of the handled values.
            if(action == null) {
               mapped = -1;
            } else {
               mapped = InputActionMappings.$SwitchMap$unnamed$um7[action.ordinal()];
            }
            if(mapped != 1) {
               if(mapped != 2) {
                  if(mapped == 3) {
                     // The holder's item must already be set; if it is not, throwUninitialized is
                     // called and the null throw after it is a fallback.
                     CellSetData cell = holder.item;
                     if(cell == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                     }
                     Function3 updateCellValue = cell.updateCellValue;
                     ValueFormatter2 cellType = field.getCellType();
                     Objects.requireNonNull(cellType);
                     // The text typed so far is stored before stepping, so the decrement starts
                     // from what the user typed rather than the old value.
                     updateCellValue.invoke(cell, cellType, field.getText().toString());
                     // The holder is marked edited once the typed value has been written into the
                     // cell.
                     holder.edited = true;
                     // The item is read again after the update before its decrement callback is
                     // used.
                     CellSetData updatedCell = holder.item;
                     if(updatedCell == null) {
                        Objects2.throwUninitialized("item");
                        throw null;
                     }
                     Function2 decrement = updatedCell.decrement;
                     ValueFormatter2 stepCellType = field.getCellType();
                     Objects.requireNonNull(stepCellType);
                     decrement.invoke(updatedCell, stepCellType);
                  }
               } else {
                  CellSetData cell = holder.item;
                  if(cell == null) {
                     Objects2.throwUninitialized("item");
                     throw null;
                  }
                  Function3 updateCellValue = cell.updateCellValue;
                  ValueFormatter2 cellType = field.getCellType();
                  Objects.requireNonNull(cellType);
                  // This is the same store-then-step order, ending with the increment callback.
                  updateCellValue.invoke(cell, cellType, field.getText().toString());
                  holder.edited = true;
                  CellSetData updatedCell = holder.item;
                  if(updatedCell == null) {
                     Objects2.throwUninitialized("item");
                     throw null;
                  }
                  Function2 increment = updatedCell.increment;
                  ValueFormatter2 stepCellType = field.getCellType();
                  Objects.requireNonNull(stepCellType);
                  increment.invoke(updatedCell, stepCellType);
               }
            } else if(!flag) {
               View next = field.focusSearch(66);
               if(next != null) {
                  next.requestFocus();
               }
            } else {
               CellSetData cell = holder.item;
               if(cell == null) {
                  Objects2.throwUninitialized("item");
                  throw null;
               }
               // The set is checked only when checking is enabled and it is not already checked,
               // so repeated actions never uncheck it.
               if(cell.checkEnabled && !cell.checked) {
                  cell.check.invoke(cell);
               }
               Integer direction = 66;
               SetPosition logCell = holder.item;
               if(logCell == null) {
                  Objects2.throwUninitialized("item");
                  throw null;
               }
               // Focus moves to the row one past this item's index, using the same direction code
               // 66.
               moveFocus.invoke(direction, logCell.index + 1);
            }
            return Unit.INSTANCE;
         }
         // The default branch handles a worker's completion Throwable and may end an async trace
         // section.
         default: {
            WorkerStopState state = (WorkerStopState) target;
            String traceLabel = (String) helper;
            ValueOwner owner = (ValueOwner) payload;
            Throwable error = (Throwable) o;
            if(error instanceof WorkerStoppedException) {
               int reason = ((WorkerStoppedException) error).getReason();
               // The reason is stored only while the field still holds -256, so the first stop
               // reason recorded is kept.
               state.stopReason.compareAndSet(-256, reason);
            }
            // The trace section is ended only when the flag is set and a label exists.
            if(flag && traceLabel != null) {
               // The cookie is the hash of the owner's value, so it must equal the cookie used
               // when the section was started.
               int cookie = owner.value.hashCode();
               // From API 29, Trace.endAsyncSection is public. Labels longer than 127 characters
               // are cut to their first 127 on both paths.
               if(Build.VERSION.SDK_INT >= 29) {
                  Trace.endAsyncSection(traceLabel.length() > 127 ? traceLabel.substring(0, 127) : traceLabel, cookie);
               } else {
                  if(traceLabel.length() > 127) {
                     traceLabel = traceLabel.substring(0, 127);
                  }
                  try {
                     // Below API 29, the hidden asyncTraceEnd method is looked up once and cached
                     // in TraceFields for later calls.
                     Method asyncTraceEnd = TraceFields.asyncTraceEndMethod;
                     if(asyncTraceEnd == null) {
                        Class[] parameterTypes = {long.class, String.class, int.class};
                        asyncTraceEnd = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                        TraceFields.asyncTraceEndMethod = asyncTraceEnd;
                     }
                     if(asyncTraceEnd == null) {
                        throw new IllegalArgumentException("Required value was null.");
                     }
                     // The call is static, taking the app trace tag, the label and the cookie.
                     asyncTraceEnd.invoke(null, TraceFields.traceTagApp(), traceLabel, cookie);
                  } catch(Exception ex) {
                     // Failures thrown inside asyncTraceEnd are unwrapped: a RuntimeException is
                     // rethrown as is, and any other cause goes to ThrowableUtils.propagate.
                     if(ex instanceof InvocationTargetException) {
                        Throwable cause = ((InvocationTargetException) ex).getCause();
                        if(cause instanceof RuntimeException) {
                           throw cause;
                        }
                        ThrowableUtils.propagate(cause);
                        return unit;
                     }
                     // Lookup or access failures are logged at verbose level and ignored, so a
                     // missing method never fails the callback.
                     Log.v("Trace", "Unable to call asyncTraceEnd via reflection", ex);
                  }
               }
            }
            unit = Unit.INSTANCE;
            return unit;
         }
         }
      } catch(Throwable thrown) {
         // Rethrows the caught Throwable unchanged through the generic cast helper rather than
         // wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * General constructor for any kind. Note the argument order (target, flag, helper, payload,
    * kind), which differs from the field order.
    */
   public WorkoutSyncAction(Object target, boolean flag, Object helper, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.helper = helper;
      this.payload = payload;
   }

   /**
    * Builds the kind 3 keyboard-action handler for one set row's text field.
    */
   public WorkoutSyncAction(boolean flag, TextFieldView target, SetViewHolder2 helper, Function2 payload) {
      this.kind = 3;
      this.flag = flag;
      this.target = target;
      this.helper = helper;
      this.payload = payload;
   }

   /**
    * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included, is
    * thrown without being wrapped; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
