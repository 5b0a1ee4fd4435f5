package unnamed

/** An image stored on this device, at [path]. */
data class LocalImage(@JvmField val path: String)
