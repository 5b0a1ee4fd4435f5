@file:JvmName("TagNames")

package unnamed

/** A tag's name as the pickers show it: first letter in upper case. */
fun formatTagName(name: String): String = name.replaceFirstChar { it.titlecase() }
