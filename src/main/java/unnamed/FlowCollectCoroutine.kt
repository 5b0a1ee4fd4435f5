/*
 * Thin suspend wrappers hand scroll and fling work to a host's controller or dispatcher: one
 * applies a packed duration, one scrolls under the user-input dispatcher, two settle with a true
 * or false flag, and one dispatches post-fling.
 */
package unnamed

public suspend inline fun FlowCollectCoroutine(
    jx: ScrollHost,
    qg: Duration2
): Any =
    ScrollControllerOps.applyOffset(
        jx.controller,
        qg.packed
    )

public suspend fun collectUserInput(jx: ScrollHost, z: Long) {
    jx.controller.scrollWith(
        DispatcherSet.UserInput,
        ScrollAction(
            z,
            null
        )
    )
}

public suspend fun collectWithTrue(jx: ScrollHost, z: Long) {
    jx.controller.settle(
        z,
        true
    )
}

public suspend fun collectWithFalse(jx: ScrollHost, z: Long) {
    jx.controller.settle(
        z,
        false
    )
}

public suspend fun collectPostFling(y: FlingHost, z: Long) {
    y.dispatcher.dispatchPostFling(z)
}
