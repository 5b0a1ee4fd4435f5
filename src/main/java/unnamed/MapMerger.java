/*
 * Merges source's entries into target, copying target first when it is not mutable. With an empty
 * source, the original target is returned unchanged.
 */
package unnamed;

public final class MapMerger {

   public static MapBuilder mergeInto(Object targetObj, Object sourceObj) {
      MapBuilder target = (MapBuilder) targetObj;

      MapBuilder source = (MapBuilder) sourceObj;

      if (!(source).isEmpty()) {
         if (!target.mutable) {
            target = target.mutableCopy();
         }

         target.checkMutable();

         if (!source.isEmpty()) {
            target.putAll(source);
         }
      }

      return target;
   }
}
