/*
 * Holds one shared default HolderConfig, built from a HolderConfigFactory(22) and the byte 1.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final HolderConfig DEFAULT = new HolderConfig(new HolderConfigFactory((byte) 22), (byte) 1);
}
