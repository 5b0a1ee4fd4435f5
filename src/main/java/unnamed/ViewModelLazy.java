/*
 * Kotlin Lazy that creates a ViewModel on first read and caches it. The first getValue call
 * invokes the store, factory and extras producers once each, builds a ViewModelProvider from their
 * results and fetches the model under a key built from the class's qualified name; later calls
 * return the cached model without invoking the producers again.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelLazy implements Lazy {
    /**
     * The ViewModel class passed to the provider; its qualified name also forms the lookup key.
     */
    public final KClass viewModelStoreOwner;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    /**
     * Stays null until getValue succeeds, which is what isInitialized reports.
     */
    public ViewModel cachedValue;

    public ViewModelLazy(final KClass viewModelStoreOwner, final Function0 storeProducer, final Function0 factoryProducer, final Function0 extrasProducer) {
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public boolean isInitialized() {
        return this.cachedValue != null;
    }

    @Override
    public Object getValue() {
        ViewModel cachedValue = this.cachedValue;
        if (cachedValue == null) {
            final ViewModelStore viewModelStore = (ViewModelStore) this.storeProducer.invoke();
            final Function0 factoryProducer = this.factoryProducer;
            final Function0 extrasProducer = this.extrasProducer;
            final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, (ViewModelFactory) factoryProducer.invoke(), (CreationExtras) extrasProducer.invoke());
            final KClass viewModelStoreOwner = this.viewModelStoreOwner;
            final String qualifiedName = viewModelStoreOwner.getQualifiedName();
            if (qualifiedName != null) {
                // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the
                // qualified name, so two lazies for the same class and store get the same model.
                cachedValue = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey" + ':' + qualifiedName, viewModelStoreOwner);
                this.cachedValue = cachedValue;
                return cachedValue;
            }
            // A local or anonymous class has no qualified name, so no key can be built and
            // Checks.fail runs instead; null is returned if it returns.
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return cachedValue;
    }
}
