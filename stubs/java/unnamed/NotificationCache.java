package unnamed;

// Stand-in for R8-renamed internals of androidx.core NotificationManagerCompat (its private side-channel
// manager, not served under this name): only the shape its callers use.
public final class NotificationCache {
}
