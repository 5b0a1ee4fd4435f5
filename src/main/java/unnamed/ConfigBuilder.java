package unnamed;

/**
 * The mutable side of ConfigSnapshot: its fields, set one by one and snapshotted with new ConfigSnapshot(builder).
 */
public final class ConfigBuilder {
   public int limit;
   public int offset;
   public int count;
   public boolean enabled;
   public boolean visible;
   public int mode;
   public AudioAttributesHolder style;
   public int index;
   public int level;
   public boolean active;
   public boolean locked;
}
