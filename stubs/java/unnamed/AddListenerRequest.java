// Stand-in for an R8-renamed internal of play-services-wearable (the request that registers a
// listener binder with the service), which merged program code builds under this name.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class AddListenerRequest implements Parcelable {
    public final IBinder listener;

    public AddListenerRequest(IBinder listener) {
        this.listener = listener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(listener);
    }
}
