// Stand-in for androidx.compose.material3.c (an R8-renamed ripple of the compose material3 build;
// the served material3 jar has no such name): its color and whether it is bounded.
package androidx.compose.material3;

public final class c {
    public final long color;
    public final boolean bounded;

    public c(long color, boolean bounded) {
        this.color = color;
        this.bounded = bounded;
    }
}
