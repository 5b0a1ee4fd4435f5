/*
 * Service task for connecting to the health data service. On register, it adds its result future
 * to the args buffer's pending set. On connection, it turns the binder into a service interface
 * and hands it, together with the future, to the listener. On failure, it completes the future
 * with the exception.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashSet;

public final class HealthServiceConnection extends ServiceTask
{
  public final RemoteResultListener listener;
  public final SettableResult             result;
  public final HealthClientImpl             owner;

  public HealthServiceConnection(HealthClientImpl owner, TaskCallback callback, RemoteResultListener listener, SettableResult result)
  {
    super(callback);
    this.owner =owner ;
    this.listener = listener;
    this.result =result ;
  }

  @Override
  public final ServiceTask register(ArgsBuffer argsBuffer)
  {
    SettableResult future = this.result;
    // The add and the listener attachment both run under the pending set's lock, so any code that
    // synchronizes on that set sees them together.
    synchronized (argsBuffer.pending)
    {
      HashSet hashSet = (HashSet) argsBuffer.pending;
      hashSet.add(future);
      // The same-thread executor runs this listener on whichever thread completes the future.
      future.addListener(new TaskRunnable(argsBuffer, future, (byte) 27), SameThreadExecutor.INSTANCE);
    }
    return this;
  }

  @Override
  public final void onConnected(IBinder iBinder) throws RemoteException
  {
    this.owner.client.getClass();
    int version = HealthDataServiceStub.version;
    HealthDataService service;
    // A null binder produces a null service, which is still passed on to the listener.
    if (iBinder == null)
    {
      service = null;
    } else
    {
      IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
      // If the binder returns a local implementation of the interface, that object is used
      // directly; otherwise calls go through a proxy that wraps the remote binder.
      if (queryLocalInterface == null || !(queryLocalInterface instanceof HealthDataService))
      {
        HealthDataServiceProxy proxy = new HealthDataServiceProxy();
        proxy.remote = iBinder;
        service = proxy;
      } else {
          service = (HealthDataService) queryLocalInterface;
      }
    }
    this.listener.onResult(service, this.result);
  }

  @Override
  public final void onFailure(Exception exc)
  {
    SettableResult future = this.result;
    future.setException(exc);
  }
}
