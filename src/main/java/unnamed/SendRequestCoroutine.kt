/*
 * Builds a sign-up request from the ids, path and current route, then returns
 * syncRepository.logIn's result.
 */
package unnamed

private suspend fun MfaVerificationViewModel.sendRequest(parentId: String, title: String, path: String?): Any? {
    val accountRemoteSource = syncRepository
    val user = ServerUser(_id = parentId, name = title)
    val deviceName = navigationState.currentRoute()
    return accountRemoteSource.logIn(SignUpAction(accountRemoteSource, SignUpRequest(user, path, deviceName), null, 5))
}
