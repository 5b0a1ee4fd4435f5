package unnamed;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The exercise picker's view model: it gives the screen the user repository, from which the
 * screen reads the sound setting on each resume.
 */
public final class AddExerciseViewModel extends ViewModel {
    public final UserRepository repository;

    @Inject
    public AddExerciseViewModel(UserRepository repository) {
        this.repository = repository;
    }
}
