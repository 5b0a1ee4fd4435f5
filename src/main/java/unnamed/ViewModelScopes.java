package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a view model, cancelled when the view model is cleared. Every name here
 * returns the same scope.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    public static CoroutineScope scope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
