// Stand-in for io.sentry.a6 (R8-renamed level enum of the Sentry SDK build, not served here).
package io.sentry;

public enum a6 {
    FATAL
}
