/*
 * Wraps three view-model calls on the intro welcome fragment as suspend lambdas, each running its
 * call for one username through runTask.
 */
package unnamed

import io.sydarix.strong.ui.intro.FragmentIntroWelcome

internal fun FragmentIntroWelcome.checkUsername(username: String): suspend () -> Unit = {
    runTask { viewModel.fetchExistsUsername(username) }
}

internal fun FragmentIntroWelcome.signIn(username: String): suspend () -> Unit = {
    runTask { viewModel.signIn(username) }
}

internal fun FragmentIntroWelcome.signUp(username: String): suspend () -> Unit = {
    runTask { viewModel.signUp(username) }
}
