// Stand-in for R8-renamed internals of androidx.fragment (not served under this name): only the shape its callers use.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

/** Fragment lifecycle callbacks under their renamed names. */
public abstract class FragmentLifecycleCallbacksRef {
    public abstract void a(FragmentManager manager, Fragment fragment, Context context);
    public abstract void b(FragmentManager manager, Fragment fragment);
    public abstract void c(FragmentManager manager, Fragment fragment);
    public abstract void d(FragmentManager manager, Fragment fragment);
    public abstract void e(FragmentManager manager, Fragment fragment);
    public abstract void f(FragmentManager manager, Fragment fragment);
    public abstract void g(FragmentManager manager, Fragment fragment, Bundle bundle);
    public abstract void h(FragmentManager manager, Fragment fragment);
    public abstract void i(FragmentManager manager, Fragment fragment);
    public abstract void j(FragmentManager manager, Fragment fragment, View view);
    public abstract void k(FragmentManager manager, Fragment fragment);
}
