/*
 * Builds one jz5 per holder lazily on first access and returns that same object afterwards, using
 * double-checked locking on a private lock and a volatile field.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazySingletonHolder {

    public final String name;
    public final Function1 producer;
    public final t71 scope;
    public final Object lock;

    public volatile jz5 instance;

    public LazySingletonHolder(String name, Function1 producer, t71 scope) {
        this.name = name;
        this.producer = producer;
        this.scope = scope;

        this.lock = new Object();
    }

    public Object get(ScopedProvider property, Object arg) {
        Context context = (Context) arg;

        // The fast path reads the volatile field once without locking; later calls return the
        // cached object whatever Context they pass.
        jz5 instance = this.instance;
        if (instance != null) {
            return instance;
        }

        synchronized (this.lock) {
            // Checked again under the lock so that concurrent first callers build only one
            // instance.
            if (this.instance == null) {
                // The application context is used instead of the passed one, so the built object
                // does not keep a shorter-lived Context alive.
                Context applicationContext = context.getApplicationContext();

                Function1 producer = this.producer;
                List list = (List) producer.invoke(applicationContext);

                t71 scope = this.scope;
                kz5 handler = new kz5(applicationContext, this);

                b05 shared = b05.A;

                b33 storage = new b33(handler, (byte) 2);

                DurationInfinity fallback = new DurationInfinity();

                List defs = FlowUtils.listOf(new LazyGridPlaceholderTest(list, null, (byte) 12));

                DataWriter writer = new DataWriter(storage, shared, defs, fallback, scope);

                this.instance = new jz5(writer);
            }

            return this.instance;
        }
    }
}
