package unnamed;

import io.sydarix.data.user.UserRealm;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes run in an object store transaction. Kind 25 records the running app version (603031)
 * on the stored user, so the new-version checks run once per update.
 */
public final class RealmWriteTask implements Function1<Object, Object> {
    public static final int APP_VERSION = 603031;
    public final byte kind;

    public RealmWriteTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object store) {
        switch (kind) {
            case 25: {
                UserRealm user = (UserRealm) CollectionUtils.firstOrNull(((LocalStore) store).query(
                        KotlinReflection.factory.kotlinClass(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(new Object[0], 0)).find());
                if (user != null) {
                    user.setLastLaunchedBuild(APP_VERSION);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("RealmWriteTask kind " + kind);
        }
    }
}
