package unnamed;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A settings file: the SharedPreferences it reads and writes.
 */
public class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * After each change of these settings, runs listener (a suspend function of no argument) in
     * scope. Closing the returned flow stops listening.
     */
    public final WorkflowFlow launchObserver(CoroutineScope scope, Function1 listener) {
        SharedPreferences.OnSharedPreferenceChangeListener onChange = (prefs, key) ->
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (launched, continuation) -> listener.invoke(continuation));
        preferences.registerOnSharedPreferenceChangeListener(onChange);
        return new WorkflowFlow((AutoCloseable) () -> preferences.unregisterOnSharedPreferenceChangeListener(onChange), (byte) 0);
    }
}
