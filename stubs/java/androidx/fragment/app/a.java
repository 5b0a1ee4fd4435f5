// Stand-in for R8-renamed internals of androidx.fragment that merged program code reads (not served under this name).
package androidx.fragment.app;

import unnamed.FragmentNode;

/** Keeps one fragment's state in step with its manager: c is the fragment. */
public class a {
    public final FragmentNode c;

    public a(FragmentNode c) {
        this.c = c;
    }
}
