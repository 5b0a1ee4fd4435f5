/*
 * Shares DefaultProvider.INSTANCE as the constant DEFAULT for callers and implementers.
 */
package unnamed;

public interface RetryPolicyDefaults
{
  /**
   * Interface fields are implicitly public static final, so this is read once as
   * RetryPolicyDefaults.DEFAULT.
   */
  DefaultProvider DEFAULT = DefaultProvider.INSTANCE;
}
