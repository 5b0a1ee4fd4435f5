/*
 * Freezes the eleven settings of a ConfigBuilder into final fields and can turn them back into a
 * fresh builder, so a snapshot rebuilt from toBuilder compares equal to the original. Equality and
 * hashing both cover all eleven fields.
 */
package unnamed;

import java.util.Objects;

public final class ConfigSnapshot {
   public final int limit;
   public final int offset;
   public final int count;
   public final boolean enabled;
   public final boolean visible;
   public final int mode;
   public final AudioAttributesHolder style;
   public final int index;
   public final int level;
   public final boolean active;
   public final boolean locked;

   public ConfigSnapshot(ConfigBuilder statusBuilder) {
      this.limit = statusBuilder.limit;
      this.offset = statusBuilder.offset;
      this.count = statusBuilder.count;
      this.enabled = statusBuilder.enabled;
      this.visible = statusBuilder.visible;
      this.mode = statusBuilder.mode;
      this.style = statusBuilder.style;
      this.index = statusBuilder.index;
      this.level = statusBuilder.level;
      this.active = statusBuilder.active;
      this.locked = statusBuilder.locked;
   }

   /**
    * Each call returns a new builder, so editing it leaves this snapshot untouched; the style
    * reference is shared, not copied.
    */
   public final ConfigBuilder toBuilder() {
      ConfigBuilder builder = new ConfigBuilder();
      builder.limit = this.limit;
      builder.offset = this.offset;
      builder.count = this.count;
      builder.enabled = this.enabled;
      builder.visible = this.visible;
      builder.mode = this.mode;
      builder.style = this.style;
      builder.index = this.index;
      builder.level = this.level;
      builder.active = this.active;
      builder.locked = this.locked;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class objCls = other.getClass();

            // Only an object of exactly this class can be equal; the primitive fields are compared
            // before style, whose equals is called on this snapshot's style, so that style must
            // not be null.
            if (ConfigSnapshot.class == objCls) {
               ConfigSnapshot second = (ConfigSnapshot) other;
               if (this.limit == second.limit
                       && this.offset == second.offset
                       && this.count == second.count
                       && this.enabled == second.enabled
                       && this.visible == second.visible
                       && this.mode == second.mode
                       && this.index == second.index
                       && this.level == second.level
                       && this.active == second.active
                       && this.locked == second.locked
                       && this.style.equals(second.style)) {
                  return true;
               }
            }
         }
         return false;
      } else
         return true;
   }

   @Override
   public final int hashCode() {
      Integer index = this.index;
      Integer level = this.level;
      Boolean locked = this.locked;
      Boolean active = this.active;
      // The fields are boxed into one array for Objects.hash, so the array order rather than the
      // declaration order fixes the result, and a null style adds 0 instead of throwing.
      Object[] targets = new Object[]{this.limit, this.offset, this.count, this.enabled, this.visible, this.mode, this.style, index, level, locked, active};
      return Objects.hash(targets);
   }
}
