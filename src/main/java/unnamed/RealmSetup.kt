package unnamed

/**
 * The module that supplies the store's configuration and the store; SwitchingProvider (kinds 3
 * and 4) builds both itself and only touches this object.
 */
object RealmSetup
