// Stand-in for io.sentry.ScopeBindingMode (Sentry SDK, not served here with its renamed build).
package io.sentry;

public enum ScopeBindingMode {
    AUTO
}
