// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the level of a report.
package io.sentry;

public enum SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }
