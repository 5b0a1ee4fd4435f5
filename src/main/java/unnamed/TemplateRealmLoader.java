/*
 * Coroutine body with two jobs chosen by kind. Kind 0 asks the user repository to observe with a
 * RealmTaskFunction. Any other kind seeds default warm-up formulas when none are stored, then
 * files every matching template that sits in no folder into the "my-templates" folder. invoke
 * builds a fresh copy bound to the given continuation and runs it at once with Unit.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class TemplateRealmLoader extends SuspendLambdaBase implements Function2 {

   public final byte kind;
   public final WorkoutLogController controller;

   public TemplateRealmLoader(WorkoutLogController controller, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Continuation create(Continuation continuation, Object object) {
      // The copy keeps controller and maps kind 0 to 0 and every other kind to 1, which
      // invokeSuspend handles the same way.
      switch (kind) {
         case 0:
            return new TemplateRealmLoader(controller, continuation, (byte) 0);
         default:
            return new TemplateRealmLoader(controller, continuation, (byte) 1);
      }
   }

   @Override
   public final Object invoke(Object object, Object completion) {
      CoroutineScope scope = (CoroutineScope) object;
      Continuation continuation = (Continuation) completion;

      // A fresh instance per call keeps each run bound to its own continuation.
      TemplateRealmLoader loader = (TemplateRealmLoader) this.create(continuation, scope);

      return loader.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      byte b = kind;
      WorkoutLogController controller = this.controller;

      switch (b) {
         case 0: {
            // Rethrows if the resumed value carries a failure, before any work starts.
            MiscUtilKt.throwIfFailure(object);
            UserRealmRepository repository = (UserRealmRepository) ((UserRepository) controller.userRepository);
            repository.observe(new RealmTaskFunction((byte) 24));
            return Unit.INSTANCE;
         }
         default: {
            MiscUtilKt.throwIfFailure(object);
            // the measurement and folder repositories, both on the store of the controller's widget repository
            WidgetRepository a = (WidgetRepository) controller.subtitleText;
            ExerciseMeasurementRepository repository = new ExerciseMeasurementRepository(a.localStore, (byte) 2);
            List formulas = repository.getWarmUpFormulas();

            // seed the default formulas when none are stored yet
            if (formulas.isEmpty()) {
               List d = WarmUpDefaults.FORMULAS;
               d.getClass();
               // Writes the defaults through a RealmSyncAction of kind 7 on the repository's
               // realm.
               repository.realm.execute(new RealmSyncAction(d, (byte) 7));
            }

            WidgetRepository widgetRepository = a;
            // Refreshes the widget repository after the possible seeding.
            widgetRepository.refresh();

            WidgetRepository widgetRepository2 = ((WidgetRepository) controller.subtitleText);
            LocalStore localStore = widgetRepository2.localStore;

            // Positional arguments for $0 to $4: log type TEMPLATE, not hidden, not in progress,
            // not archived, not global.
            Object[] objArray = {"TEMPLATE", Boolean.FALSE, Boolean.FALSE, false, false};

            QueryResults templates = localStore.query(
                  ServiceHolder.impl.kotlinClass(WorkoutRealm.class),
                  "logType == $0 AND isHidden == $1 AND inProgress == $2 AND isArchived == $3 AND isGlobal == $4",
                  Arrays.copyOf(objArray, objArray.length)
            ).find();

            ArrayList folderRealms = new ArrayList();

            // templates that are not in any folder yet
            for (Object object2 : templates) {
               WorkoutRealm realm = (WorkoutRealm) object2;
               // A template counts as unfiled when firstOrNull of its folders is null, which
               // covers an empty folder list.
               if (CollectionUtils.firstOrNull(realm.getFolders()) == null) {
                  folderRealms.add(object2);
               }
            }

            if (!folderRealms.isEmpty()) {
               // Refreshes before findFolder so the lookup sees current data; when the folder is
               // missing, nothing is saved.
               widgetRepository2.refresh();
               Folder folder = widgetRepository2.findFolder("my-templates");
               if (folder != null) {
                  List templateIds = folder.templateIds;
                  // Presized to the unfiled count, or 10 when that count is unknown.
                  ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(folderRealms, 10));

                  for (Object workoutRealm : folderRealms) {
                     arrayList2.add(((WorkoutRealm) workoutRealm).getId());
                  }

                  // plus appends the new ids after the existing ones without dropping duplicates,
                  // so ids [a, b] with unfiled [c] become [a, b, c].
                  folder = Folder.copy(folder, null, 0, false, CollectionsKt.plus((Collection) templateIds, (Iterable) arrayList2), 127);
                  // Stores the updated copy through the widget repository.
                  WidgetRepository.save(widgetRepository2, folder);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
