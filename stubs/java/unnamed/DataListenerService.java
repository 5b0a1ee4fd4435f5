// Stand-in for play-services-wearable's listener service (not served here): a plain service that lets the
// code run; without the wearable library nothing binds to it or delivers data events.
package unnamed;

public abstract class DataListenerService extends android.app.Service {
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventList dataEvents) {
    }
}
