package unnamed

import coil3.Extras
import coil3.request.transitionFactory
import coil3.transition.Transition

/** Keys of the loader-wide extras: coil's own keys, so coil reads the values set under them. */
object LoaderExtraKeys {

    /** The transition used by every request that sets none of its own. */
    @JvmField
    val transition: Extras.Key<Transition.Factory> = Extras.Key.transitionFactory
}
