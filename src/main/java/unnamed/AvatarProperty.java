/*
 * Reads and writes UserRealm's avatar string through the PropertyAccessor get/set pair by casting
 * the receiver; avatarProperty is a shared, ready-made instance.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class AvatarProperty extends PropertyAccessor {
   public static final AvatarProperty avatarProperty = new AvatarProperty(
      0, UserRealm.class, "avatar", "getAvatar()Ljava/lang/String;"
   );

   @Override
   public Object get(Object receiver) {
      return ((UserRealm)receiver).getAvatar();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((UserRealm)receiver).setAvatar((String)value);
   }

   public AvatarProperty(int flags, Class owner, String name, String signature) {
      super(flags, owner, name, signature);
   }
}
