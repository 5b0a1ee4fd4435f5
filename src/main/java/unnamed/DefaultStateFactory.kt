/*
 * Singleton j15 that builds a new er2 on every d() call and does nothing in e().
 */
package unnamed

object DefaultStateFactory : j15<er2>() {
    override fun d(): er2 {
        return er2()
    }

    override fun e(e: er2) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1739042953
    }
}
