// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the callback that sees each breadcrumb before it is kept.
package io.sentry;

public interface h6 {
    g c(g breadcrumb, p0 hint) throws Exception;
}
