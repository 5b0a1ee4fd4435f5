// Stand-in for R8-renamed internals of a screen of another version (not identified; not served under this name): only the shape its callers use.
package unnamed

data class ScreenUiState(val content: Any?, val selection: Any?, val isEnabled: Boolean)
