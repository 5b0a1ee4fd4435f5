// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// a performance transaction.
package io.sentry;

public interface w1 {}
