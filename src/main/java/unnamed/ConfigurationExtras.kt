package unnamed

/** The extra settings handed to the store's configuration (SwitchingProvider kind 4); none are set. */
class ConfigurationExtras
