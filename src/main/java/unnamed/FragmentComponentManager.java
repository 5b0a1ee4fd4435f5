package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates and keeps the component of one fragment through Hilt's fragment component manager,
 * and wraps the fragment's contexts so that views inflated in it reach the fragment's component.
 * unwrap and b are other names for findActivity.
 */
public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    public final dagger.hilt.android.internal.managers.FragmentComponentManager manager;

    public FragmentComponentManager(Fragment fragment) {
        this.manager = new dagger.hilt.android.internal.managers.FragmentComponentManager(fragment);
    }

    @Override
    public final Object generatedComponent() {
        return manager.generatedComponent();
    }

    /** The Activity behind a context, unwrapping ContextWrappers. */
    public static Context findActivity(Context context) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
    }

    public static Context unwrap(Context context) {
        return findActivity(context);
    }

    public static Context b(Context context) {
        return findActivity(context);
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, fragment);
    }
}
