package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The ViewModel of RecyclerListFragment: liveData carries the rows of its list (GroupHeader and
 * MeasurementItem, shown by WorkoutItemAdapter's MainActivity variant). Nothing in the code shows
 * what posts them, so the list starts empty.
 */
public final class MigrationHelper extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
