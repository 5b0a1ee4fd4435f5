// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the level of a report, under its renamed name.
package io.sentry;

public enum w5 { DEBUG, INFO, WARNING, ERROR, FATAL }
