/*
 * When the remote binder dies, the ConnectionRecord passed in at construction is cleaned up only
 * if its binder reference is already empty. The death is logged, and each pending task that has a
 * completion fails with a RemoteException naming the record. The pending list is then emptied, and
 * onBinderLost runs while holding the record's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
   public final ConnectionRecord owner;

   public BinderDeathRecipient(ConnectionRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void binderDied() {
      ConnectionRecord record = this.owner;
      record.logger.d("reportBinderDeath");
      if (record.binderRef.get() == null) {
         record.logger.d("%s : Binder has died.", record.name);
         // Fail every pending call with a RemoteException.
         for (PendingTask task : (ArrayList<PendingTask>) record.pending) {
            String name = String.valueOf(record.name);
            RemoteException e = new RemoteException(name.concat(" : Binder has died."));
            TaskCompletion completion = task.completion;
            if (completion != null) {
               completion.fail(e);
            }
         }
         // Clearing after the loop keeps a later death report from failing the same tasks a second
         // time.
         record.pending.clear();
         synchronized (record.lock) {
            record.onBinderLost();
            return;
         }
      }
      io.sentry.m.g();
   }
}
