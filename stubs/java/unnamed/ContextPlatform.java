// Stand-in for R8-renamed internals of OkHttp 5 (not served: OkHttp 4.12 is on the class path): a platform that
// knows the application context.
package unnamed;

import android.content.Context;

public interface ContextPlatform {
    Context getContext();
}
