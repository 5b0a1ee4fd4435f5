// Stand-in for io.sentry.ILogger (Sentry SDK, not served here with its renamed build).
package io.sentry;

public interface ILogger {
    void i(w5 level, String message, Object... args);
}
