package unnamed;

/**
 * The stored user of the app, as the screens reach it. UserRealmRepository is the implementation;
 * getCurrentUser, currentUser and d are the names callers use for getUser. Settings and goals
 * are written to the stored UserRealm in one write each (LambdaDispatcher2 kinds 15 and 14), and
 * the store's listeners see the change after the commit.
 */
public interface UserRepository {
    User getUser();

    default User getCurrentUser() {
        return getUser();
    }

    default User currentUser() {
        return getUser();
    }

    default User d() {
        return getUser();
    }

    /** The change stream of the stored user, built once by UserRealmRepository. */
    default CollectorWrapper getUserChanges() {
        return ((UserRealmRepository) this).results;
    }

    static void updateSettings(UserRepository repository, UserSettings settings) {
        ((UserRealmRepository) repository).store.write(new LambdaDispatcher2(settings, (byte) 15));
    }

    static void saveGoals(UserRepository repository, Goals goals) {
        ((UserRealmRepository) repository).store.write(new LambdaDispatcher2(goals, (byte) 14));
    }
}
