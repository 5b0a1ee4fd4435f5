// Stand-in for io.sentry.SentryLevel (Sentry SDK, not served here with its renamed build).
package io.sentry;

public enum SentryLevel {
    INFO,
    ERROR
}
