/*
 * Wraps a link href and a templated flag, with helpers that read the text after a delimiter or
 * fill in {id}.
 */
package unnamed

@Annotated data class HalLink(val href: String, val templated: Boolean = false) {
    fun getValueAfter(delimiter: String): String? {
        val indexOfDelimiter = href.indexOf(delimiter)
        if (indexOfDelimiter != -1) {
            return href.substring(indexOfDelimiter + delimiter.length, href.length)
        }
        throw IllegalArgumentException("String '$href' does not contain delimiter '$delimiter'")
    }

    fun expand(id: String): HalLink? {
        if (templated) {
            // Replaces every {id}; the copy is not templated, so expanding it again throws.
            val href = href.replace("""{id}""", id)
            return HalLink(href, false)
        }
        throw IllegalArgumentException("HalLink should be templated")
    }
}
