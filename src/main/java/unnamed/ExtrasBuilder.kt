package unnamed

import coil3.Extras

/** Extras a LoaderBuilder collects; buildImageLoader copies each entry into coil's extras. */
class ExtrasBuilder {

    @JvmField
    val map: MutableMap<Extras.Key<*>, Any?> = LinkedHashMap()
}
