/*
 * Exposes a pb8 configuration and an AbstractKotlinType environment through two getters.
 */
package unnamed;

public interface DataSourceHolder {

    pb8 getConfig();

    AbstractKotlinType getEnvironment();
}
