// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// a transaction the code compares by identity.
package io.sentry;

public interface f7 extends w1 {}
