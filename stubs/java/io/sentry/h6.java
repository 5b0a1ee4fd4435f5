// Stand-in for io.sentry.h6 (R8-renamed before-breadcrumb callback of the Sentry SDK build, not served here).
package io.sentry;

import java.io.IOException;

public interface h6 {
    g c(g breadcrumb, p0 hint) throws IOException;
}
