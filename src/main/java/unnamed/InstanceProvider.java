/*
 * ProviderBase subclass whose createInstance ignores its flag and always returns a new Flags built
 * from the shared empty list, false and kind 4.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InstanceProvider extends ProviderBase {
    @Override // unnamed.ProviderBase
    public final Flags createInstance(boolean flag) {
        return new Flags(CollectionsHolder.EMPTY_LIST, false, (byte) 4);
    }

    public InstanceProvider(ProviderHost providerHost, Function0 function0) {
        super(providerHost, function0);
    }
}
