package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A ViewModelProvider.Factory of the app's screens.
 */
public interface ViewModelFactory extends ViewModelProvider.Factory {

    /** The given factory as a ViewModelFactory; every create call goes to it. */
    static ViewModelFactory wrap(ViewModelProvider.Factory factory) {
        if (factory instanceof ViewModelFactory) {
            return (ViewModelFactory) factory;
        }
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }

    /**
     * The lazy view model of a fragment: the store, the extras and the factory each come from
     * their producer on first access. A null factory producer means the fragment's default
     * factory.
     */
    static ViewModelLazy lazyViewModel(Fragment fragment, KClass modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        Function0 factory = factoryProducer != null ? factoryProducer : fragment::getDefaultViewModelProviderFactory;
        return new ViewModelLazy(modelClass, storeProducer, factory, extrasProducer);
    }

    static ViewModelLazy viewModelLazy(Fragment fragment, KClass modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return lazyViewModel(fragment, modelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** LambdaTask 15's stack frames of a compose group: reads compose's slot table internals (stub SlotReader), not served. */
    static java.util.List collectFrames(SlotReader reader, Object sourceInfo, int group, Object parent) { throw new UnsupportedOperationException("compose internal"); }
}
