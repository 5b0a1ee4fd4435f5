/*
 * Reads and writes the upgrades set of a UserRealm for a generic property accessor exposed as the
 * single upgradesProperty instance. get returns getUpgrades. set stores the value in the object's
 * field when the object is unmanaged; for a managed object it fetches the managed set for the
 * upgrades key and returns early when the new value is that same native set. Otherwise it clears
 * the set and copies every element in.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.data.user.UserRealm;

import java.util.LinkedHashMap;

public final class UpgradesPropertyAccessor extends MutablePropertyAccessor {
   public static final UpgradesPropertyAccessor upgradesProperty = new UpgradesPropertyAccessor(0, UserRealm.class, "upgrades",
         "getUpgrades()Lio/github/xilinjia/krdb/types/RealmSet;");

   @Override
   public final Object get(Object receiver) {
      return ((UserRealm)receiver).getUpgrades();
   }

   @Override
   public final void set(Object receiver, Object value) {
      UserRealm realm = (UserRealm)receiver;
      // The cast throws if the value is not a StoredSet, while null passes through to the field or
      // the copy.
      StoredSet upgrades = (StoredSet)value;
      UserRealm.Companion companion = UserRealm.Companion;
      ObjectReference reference = realm.objectReference;
      // an unmanaged object keeps the value in its backing field
      if (reference == null) {
         realm.upgrades = upgrades;
         return;
      }

      LinkedHashMap cache = new LinkedHashMap<>();
      ClassFactory factory = ClassReflection.factory;
      ClassRef elementClass = factory.classOf(String.class);
      // Element kind is REALM_OBJECT when the element class has a companion, REALM_ANY for
      // MixedValue, and PRIMITIVE otherwise.
      CollectionElementKind kind = RealmCompanions.companionOf(elementClass) == null
            ? elementClass.equals(factory.classOf(MixedValue.class)) ? CollectionElementKind.REALM_ANY : CollectionElementKind.PRIMITIVE
            : CollectionElementKind.REALM_OBJECT;
      // The trailing false goes straight to getManagedSet along with the key looked up by the name
      // upgrades in the class metadata.
      ManagedSet set = ObjectHelper.getManagedSet(reference, reference.classMetadata.keyOf("upgrades"), elementClass, kind, false);
      // assigning the same managed set back to itself changes nothing
      if (upgrades instanceof ManagedSet) {
         LongPointerWrapper pointer = set.nativePointer;
         LongPointerWrapper otherPointer = ((ManagedSet)upgrades).nativePointer;
         long address = pointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
         long otherAddress = otherPointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
         int status = NativeBridge.status;
         if (realmcJNI.realm_equals(address, otherAddress)) {
            return;
         }
      }

      // Clearing before addAll replaces the contents instead of merging them, and each call passes
      // a fresh, empty cache map to addAll.
      set.clear();
      set.operator.addAll(upgrades, WritePolicy.ALL, cache);
   }

   public UpgradesPropertyAccessor(int flags, Class owner, String name, String signature) {
      super(flags, owner, name, signature);
   }
}
