package unnamed;

import io.sydarix.strong.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs on the main screen after each change of the stored user: the upgrade menu item shows
 * while there is no user or the user has no paid plan.
 */
public final class UserChangeTask implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final WorkoutLogController presenter;
    public final Object completion;
    public final byte kind;

    public UserChangeTask(MainActivity activity, WorkoutLogController presenter, Object completion, byte kind) {
        this.activity = activity;
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        User user = ((UserRealmRepository) (UserRepository) presenter.userRepository).getCurrentUser();
        activity.optionsItemVisible = user == null || !user.isPaid();
        activity.invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
