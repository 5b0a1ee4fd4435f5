package unnamed

import io.sydarix.strong.ui.intro.FragmentSessionExpired

internal suspend fun FragmentSessionExpired.runSessionExpiredAction(
    kind: Byte,
    token: String
): Any? {
    val model = viewModel

    // kind chooses the action. Only 1 passes a section, and unknown values share the last branch.
    return when (kind.toInt()) {
        0 -> Scopes.runScoped(TokenAction(model, token, null, 3))
        1 -> {
            val section = args.info.section

            Scopes.runScoped(SectionTokenAction(model, section, token, null, 0))
        }
        2 -> Scopes.runScoped(TokenAction(model, token, null, 4))
        else -> Scopes.runScoped(TokenAction(model, token, null, 5))
    }
}
