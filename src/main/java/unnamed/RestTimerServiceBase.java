/*
 * Base for the rest timer service that lazily creates its component manager and injects fields
 * into the RestTimerService subclass on the first onCreate. generatedComponent builds the manager
 * at most once per instance. onCreate takes repositories, the notifier, the alarm scheduler and
 * three system services from the component's module before Service.onCreate runs.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.os.Vibrator;

import dagger.hilt.internal.GeneratedComponent;

import io.sydarix.strong.ui.log_workout.RestTimerService;

public abstract class RestTimerServiceBase extends Service implements HasComponent {
   /**
    * Volatile, so the unlocked null check in generatedComponent sees a fully assigned reference
    * once another thread has set it.
    */
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under the lock, so two racing threads build only one manager.
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // Field injection of the rest timer service, done only once
      if (!this.injected) {
         this.injected = true;
         GeneratedComponent component = (GeneratedComponent)this.generatedComponent();
         // This cast means the base works only as a RestTimerService; any other subclass fails
         // here.
         RestTimerService service = (RestTimerService) this;
            AppComponentModule module = ((ServiceComponentImpl)component).singletonComponent.module; // as SnoozeService reads it
            service.userRepositoryProvider = module.sharedPrefsProvider;
            service.workoutRepository = module.createWorkoutRepository();
            // The result is not stored on the service.
            module.createPreferenceStore();
            service.notificationUseCase = (RestTimerNotifier) module.restTimerNotifierProvider.get();
            service.alarmUseCase = (RestTimerAlarmScheduler) module.restTimerAlarmSchedulerProvider.get();
            Context context = module.appComponent.context;
            Object systemService = context.getSystemService("vibrator");
            // Each getClass call throws NullPointerException when the system service is missing,
            // before the cast stores it.
            systemService.getClass();
            service.vibrator = (Vibrator)systemService;
            Object powerService = context.getSystemService("power");
            powerService.getClass();
            service.powerManager = (PowerManager)powerService;
            Object audioService = context.getSystemService("audio");
            audioService.getClass();
            service.audioManager = (AudioManager)audioService;
            module.createAppSettings(); // built and dropped, as LogWorkoutReceiver's last injected dependency
      }

      super.onCreate();
   }
}
