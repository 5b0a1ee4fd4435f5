/*
 * Passes value and channelSpec to ng.a on the holder's c, cast to ng.
 */
package unnamed

suspend fun setFloat(holder: ee, value: Float, channelSpec: ch?) {
    val source = holder.c as ng
    ng.a(source, value, channelSpec)
}
