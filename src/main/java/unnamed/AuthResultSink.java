/*
 * Keeps a lock-guarded list of subscriptions; subscribe also points each one back at this sink,
 * and publish calls every listener with the same Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Hands each sign-in return address to the subscriptions that are open when it arrives. */
public final class AuthResultSink {
    private final List<ResultSubscription> subscriptions = new ArrayList<>();

    public synchronized void subscribe(ResultSubscription subscription) {
        subscription.sink = this;
        subscriptions.add(subscription);
    }

    public synchronized void unsubscribe(ResultSubscription subscription) {
        subscriptions.remove(subscription);
    }

    public void publish(Uri result) {
        List<ResultSubscription> current;
        synchronized (this) {
            // Listeners run on a copy taken under the lock, so one can subscribe or unsubscribe
            // during publish; such changes apply from the next publish.
            current = new ArrayList<>(subscriptions);
        }
        for (ResultSubscription subscription : current) {
            subscription.listener.invoke(result);
        }
    }
}
