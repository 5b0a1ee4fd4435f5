package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The default view model factories of injected activities and fragments: view models the
 * component provides come from the component, every other class from the given delegate.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelFactory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return ViewModelFactory.wrap(DefaultViewModelFactories.getActivityFactory(activity, delegate));
    }

    public static ViewModelFactory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return activityFactory(activity, delegate);
    }

    public static ViewModelFactory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return activityFactory(activity, delegate);
    }

    public static ViewModelFactory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactory.wrap(DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }

    /** The lazy view model of a fragment (see ViewModelFactory.lazyViewModel). */
    public static ViewModelLazy createLazy(Fragment fragment, KClass modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ViewModelFactory.lazyViewModel(fragment, modelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
