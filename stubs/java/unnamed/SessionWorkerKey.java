package unnamed;

// Stand-in for a private member of the served androidx.glance SessionWorker (its session key, read through
// reflection of the field "key"; no public getter is served).
import androidx.glance.session.SessionWorker;
import java.lang.reflect.Field;

public final class SessionWorkerKey {
    private SessionWorkerKey() {
    }

    public static String of(SessionWorker worker) {
        try {
            Field field = SessionWorker.class.getDeclaredField("key");
            field.setAccessible(true);
            return (String) field.get(worker);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException("androidx.glance internal", e);
        }
    }
}
