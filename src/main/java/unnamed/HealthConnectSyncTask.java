package unnamed;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;

import io.sydarix.strong.StrongApplication;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started by the main screen on resume and cancelled on pause: the periodic Health Connect sync
 * (runHealthSync) schedules HealthConnectSyncWorker and, while the screen stays resumed, reads
 * Health Connect's changes every five minutes.
 */
public final class HealthConnectSyncTask implements Function2<Object, Object, Object> {
    public final WorkoutLogController presenter;
    public final Object completion;
    public final byte kind;

    public HealthConnectSyncTask(WorkoutLogController presenter, Object completion, byte kind) {
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Context context = ((Context) presenter.view).getApplicationContext();
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) context).getSingletonComponent();
        AppComponentModule module = component.module;
        Provider<ChangesSyncer> syncer = () -> new ChangesSyncer(context, module.createHealthConnectStore(), (HealthConnectClient) module.dispatcherProvider.get());
        return HealthConnectSyncManagerKt.runHealthSync(new HealthConnectSyncManager(syncer, component.workManager()), (CoroutineScope) scope, (Continuation) continuation);
    }
}
