package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import io.sydarix.strong.common.enums.MeasurementType.Category;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The ViewModel of RecyclerListFragment, the measure tab's list: liveData carries its rows (shown
 * by WorkoutItemAdapter's MainActivity variant), a GroupHeader for each category followed by a
 * MeasurementItem for each MeasurementType of it with its latest logged value. The rows are posted
 * again when a measurement or the user (its units) changes.
 */
public final class MigrationHelper extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();

    public MigrationHelper(UserRepository userRepository, ExerciseMeasurementRepository repository, Context context) {
        Function0 refresh = () -> {
            migrate(userRepository, this, repository, context);
            return Unit.INSTANCE;
        };
        addCloseable(ExerciseMeasurementRepository.createMeasurementStore(refresh));
        addCloseable(((UserRealmRepository) userRepository).observeUser(ViewModelKt.getViewModelScope(this), (user, continuation) -> refresh.invoke()));
        refresh.invoke();
    }

    /** Posts the rows; without a signed-in user the list keeps what it shows. */
    public static void migrate(UserRepository userRepository, MigrationHelper viewModel, ExerciseMeasurementRepository repository, Context context) {
        User user = userRepository.getUser();
        if (user == null) {
            return;
        }
        ArrayList rows = new ArrayList();
        for (Category group : Category.values()) {
            rows.add(new GroupHeader(group));
            for (MeasurementType type : MeasurementType.values()) {
                // The category of each type is the first commit's (weight, body fat and caloric intake are core).
                if (io.sydarix.strong.common.enums.MeasurementType.valueOf(type.name()).getCategory() == group) {
                    List logged = repository.getMeasurementsByType(type);
                    rows.add(new MeasurementItem(type, logged.isEmpty() ? null
                            : SharedHelpers.formatValueWithUnit(type, ((MetricSample) logged.get(0)).value, context, user.settings.preferences)));
                }
            }
        }
        viewModel.liveData.postValue(rows);
    }
}
