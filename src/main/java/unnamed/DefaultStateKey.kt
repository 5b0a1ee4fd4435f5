/*
 * Internal singleton j15 over fq2, with a no-op e() and equality by identity alone.
 */
package unnamed

internal object DefaultStateKey : j15<fq2>() {
    override fun e(e: fq2) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1929324230
    }
}
