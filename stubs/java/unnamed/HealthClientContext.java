// Stand-in for R8-renamed internals of Health Connect client (the service-backed client's request context) that merged program code reads (not served under this name).
package unnamed;

import androidx.health.platform.client.request.RequestContext;

public interface HealthClientContext {
    RequestContext requestContext();
}
