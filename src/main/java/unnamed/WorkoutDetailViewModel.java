package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model of a WorkoutController; repository holds the workouts (a RealmRepository). */
public class WorkoutDetailViewModel extends ViewModel {
    public Object repository;
}
