package unnamed;

import io.sydarix.data.user.UserRealm;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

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
      Callback callback = ((RealmQueryResult) store
         .query(ServiceHolder.impl.typeOf(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, args.length))
         .first())
         .changes();
      this.results = new CollectorWrapper(callback, (byte) 2);
   }

   public final void observe(Function1 listener) {
      this.store.addListener(listener);
      // An UPDATE event for User is posted only after the listener has been registered on the
      // store.
      ChangeKind bus = ChangeKind.UPDATE;
      EventRegistration registration = new EventRegistration(User.class, bus, "");
      ProxyRegistry.bus.post(registration);
   }

   public final User getUser() {
      Object[] args = new Object[0];
      QueryResults queryResult = this.store
         .query(ServiceHolder.impl.typeOf(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, args.length))
         .find();
      ResultListBase list = (ResultListBase) queryResult;
      // More than one row counts as an invalid state. It is logged and reported as no user rather
      // than picking one.
      if (list.getSize() > 1) {
         Logs.error("Not allowed to store multiple users into the database");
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

   public final WorkflowFlow observeUser(ChangeScope scope, Function1 listener) {
      RegistryProxy proxy = ProxyRegistry.newProxy(
         new Class[]{User.class}, new ProxyHandler(scope, listener, (byte) 0)
      );
      return new WorkflowFlow(proxy, (byte) 3);
   }
}
