/*
 * Supplies a new object on each get, built from two other navigators. Kind 0 builds a ProviderImpl
 * from the first navigator's context and the second's user settings. Any other kind builds a
 * DatabaseHelper from fixed helpers, the default store config, the first navigator's repository
 * and the unresolved second navigator.
 */
package unnamed;

import android.content.Context;

public final class ProviderPair implements Navigator {
    public final byte kind;
    public final Navigator first;
    public final Navigator second;

    public ProviderPair(Navigator navigator, Navigator navigator2, byte b) {
        this.kind = b;
        this.first = navigator;
        this.second = navigator2;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        Navigator navigator = this.second;
        Navigator navigator2 = this.first;
        switch (n) {
            case 0: {
                return new ProviderImpl((Context)((ContextProvider)navigator2).value, (UserSettings)((ContextProvider)navigator).get());
            }
            default: {
                return new DatabaseHelper(new Serializer2((byte) 8), new MiscHelpers((byte) 4), StoreConfig.DEFAULT, (Repository)navigator2.get(), navigator);
            }
        }
    }
}
