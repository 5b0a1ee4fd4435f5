/*
 * Creates modifier nodes whose baseline, pending and current all start at one shared initial
 * value, with the default config. Every instance equals every other, and the hash comes from that
 * config.
 */
package unnamed

internal class ScrollSnapNodeElement : ModifierNodeElement<ConsumedInsetsModifier>() {
    override fun create(): ConsumedInsetsModifier {
        val config = AnimationRunner.defaultConfig
        val initial = MiscConstants.initialValue
        val node = ConsumedInsetsModifier()
        node.baseline = initial
        node.pending = initial
        node.current = initial
        node.config = config
        return node
    }

    override fun update(node: ConsumedInsetsModifier) {
        val config = AnimationRunner.defaultConfig
        // Only a changed config triggers work: current is refreshed from the provider, and the
        // node is invalidated only if the value differs.
        if (node.config !== config) {
            node.config = config
            val provider = node.provider
            if (provider != null) {
                val value = provider.value
                if (!Objects2.areEqual(value, node.current)) {
                    node.current = value
                    node.invalidate()
                }
            }
        }
    }
    override fun hashCode() = AnimationRunner.defaultConfig.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollSnapNodeElement) return false
        return true
    }
}
