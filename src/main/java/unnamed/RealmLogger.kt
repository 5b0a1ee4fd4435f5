package unnamed

/** The logger handed to the store's configuration (SwitchingProvider kind 4); the store keeps it. */
class RealmLogger
