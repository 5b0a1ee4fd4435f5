package unnamed;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds workers by class name. Each value of the map is a Provider of the worker's
 * WorkerAssistedFactory. A class name without an entry gives null, and WorkManager then builds the
 * worker itself.
 */
public final class InjectedWorkerFactory extends WorkerFactory {
    public final Map<String, ?> workerFactories;

    public InjectedWorkerFactory(Map<String, ?> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<?> factoryProvider = (Provider<?>) workerFactories.get(workerClassName);
        if (factoryProvider == null) {
            return null;
        }
        WorkerAssistedFactory<?> factory = (WorkerAssistedFactory<?>) factoryProvider.get();
        return factory.create(appContext, workerParameters);
    }
}
