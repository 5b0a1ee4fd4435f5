/*
 * Callback that receives a binder interface and a TaskCompletion, and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultListener {
   void onResult(IInterface event, TaskCompletion mediaProvider) throws RemoteException;
}
