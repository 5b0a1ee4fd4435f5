// Stand-in for io.sentry.f7 (R8-renamed tracer of the Sentry SDK build, not served here).
package io.sentry;

public class f7 implements w1 {
}
