// Stand-in for androidx.compose.material3.a (an R8-renamed ripple-alpha provider of the compose
// material3 build; the served material3 jar has no such name).
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public interface a extends Function0<Object> {
}
