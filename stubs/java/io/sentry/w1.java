// Stand-in for io.sentry.w1 (R8-renamed transaction interface of the Sentry SDK build, not served here).
package io.sentry;

public interface w1 {
}
