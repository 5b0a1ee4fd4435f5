package unnamed

/** Why the new/edit exercise screen turned down a picked medium (sent on its event channel). */
abstract class MediaSelectionError
