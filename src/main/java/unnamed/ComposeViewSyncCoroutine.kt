/*
 * Two suspend extensions on f19; each makes one call and returns nothing.
 */
package unnamed

internal suspend fun f19.runComposeViewJob() {
    s.O.l()
}

internal suspend fun f19.runComposeViewSecondJob() {
    s.P.a()
}
