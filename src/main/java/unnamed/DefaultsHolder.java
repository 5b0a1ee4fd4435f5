/*
 * Exposes the shared DefaultsHolderCompanion instance as a constant on every implementer.
 */
package unnamed;

public interface DefaultsHolder extends BaseHolder {
   DefaultsHolderCompanion DEFAULT = DefaultsHolderCompanion.INSTANCE;
}
