package unnamed;

import io.sydarix.data.user.UserRealm;

import java.util.Arrays;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import timber.log.Timber;

/**
 * Repository for the single stored UserRealm. Every query uses "TRUEPREDICATE", so it matches all
 * UserRealm rows.
 */
public final class UserRealmRepository implements UserRepository {
   public final LocalStore store;
   public final CollectorWrapper results;

   public UserRealmRepository(LocalStore store) {
      super();
      this.store = store;
      Object[] args = new Object[0];

      // Built once: the change stream of the first matching UserRealm, wrapped so collectors can
      // consume it.
      Flow callback = store
         .query(ServiceHolder.impl.typeOf(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, args.length))
         .first()
         .changes();
      this.results = new CollectorWrapper(callback, (byte) 2);
   }

   /** Runs listener (a write block of the user's store, e.g. RealmTaskFunction 24) in a write transaction. */
   public final void observe(Function1 listener) {
      this.store.write(listener);
      // An UPDATE event for User is posted only after the write has returned.
      EventKind bus = EventKind.UPDATE;
      Event registration = new Event(User.class, bus, "");
      ProxyRegistry.bus.post(registration);
   }

   public final ChangeSubscription observe(LifecycleOwner owner, Function2 task) {
      return new ChangeSubscription(this.store, changed -> CoroutineLauncher.launch(owner, null, null, task, 3));
   }

   public final User getUser() {
      Object[] args = new Object[0];
      QueryResults queryResult = this.store
         .query(ServiceHolder.impl.typeOf(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, args.length))
         .find();
      QueryResults list = queryResult;
      // More than one row counts as an invalid state. It is logged and reported as no user rather
      // than picking one.
      if (list.getSize() > 1) {
         Timber.e("Not allowed to store multiple users into the database");
         return null;
      } else {
         UserRealm first;
         // Zero rows yield null. Exactly one row is mapped to a User.
         if (list.getSize() == 1) {
            first = (UserRealm) CollectionUtils.first(queryResult);
         } else {
            first = null;
         }
         UserRealm source = first;
         return source != null ? AppHelpers2.mapUserRealm(source) : null;
      }
   }

   /** listener (a suspend function of the User or null) gets the user now and after each change, in scope. */
   public final WorkflowFlow observeUser(CoroutineScope scope, Function2 listener) {
      Job job = FlowKt.launchIn(FlowKt.onEach(this.results, listener), scope);
      return new WorkflowFlow(job, (byte) 3);
   }
}
