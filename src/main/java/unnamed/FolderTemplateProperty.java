/*
 * Property accessor for the template list of a FolderRealm; get and set cast the receiver and
 * delegate to its getter and setter.
 */
package unnamed;

import io.sydarix.data.folders.FolderRealm;

public final class FolderTemplateProperty extends PropertyAccessor {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new FolderTemplateProperty(0, FolderRealm.class, "template", "getTemplate()Lio/github/xilinjia/krdb/types/RealmList;");
   }

   public FolderTemplateProperty(int flags, Class owner, String name, String signature) {
      super(flags, owner, name, signature);
   }

   @Override
   public final Object get(Object folder) {
      return ((FolderRealm)folder).getTemplate();
   }

   /**
    * The new value must be a RealmItemList or the cast throws ClassCastException.
    */
   @Override
   public final void set(Object folder, Object template) {
      ((FolderRealm)folder).setTemplate((RealmItemList)template);
   }
}
