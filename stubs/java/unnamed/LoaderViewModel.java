// Stand-in for R8-renamed internals of androidx.loader (not served under this name): only the shape its callers use.
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The view model that keeps a loader manager's loaders across configuration changes. */
public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final Loaders loaders = new Loaders();

    /** The loaders by id. */
    public static final class Loaders extends SparseArrayCompat<Object> {
        public int count() {
            return size();
        }
    }
}
