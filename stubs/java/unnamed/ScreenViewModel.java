// Stand-in for R8-renamed internals of a screen of another version (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class ScreenViewModel {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
    public Preferences preferences;

    public Object currentSelection() {
        throw new UnsupportedOperationException("screen internal");
    }

    public static class Preferences {
        public boolean isEnabled() {
            throw new UnsupportedOperationException("screen internal");
        }
    }
}
