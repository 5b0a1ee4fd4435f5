// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// how a session binds to its scope.
package io.sentry;

public enum ScopeBindingMode { MANUAL, AUTO }
