// Stand-in for io.sentry.w5 (R8-renamed SentryLevel of the Sentry SDK build, not served here).
package io.sentry;

public enum w5 {
    INFO,
    WARNING,
    ERROR
}
