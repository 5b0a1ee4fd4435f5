// Stand-in for R8-renamed internals of Google sign-in (its storage: a the lock, b the preferences) that merged program code reads (not served under this name).
package unnamed;

public class kk7 {
    private static kk7 instance;
    public final java.util.concurrent.locks.ReentrantLock a = new java.util.concurrent.locks.ReentrantLock();
    public final android.content.SharedPreferences b;

    private kk7(android.content.Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static synchronized kk7 a(android.content.Context context) {
        if (instance == null) {
            instance = new kk7(context.getApplicationContext());
        }
        return instance;
    }

    /** Holds the lock while the stored values are read. */
    public void b() {
        a.lock();
        a.unlock();
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }
}
