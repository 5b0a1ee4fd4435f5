package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * A fragment of the main screen that acts on WorkoutStep: a launcher per picker, the cancel and
 * skip steps. Nothing here shows what the two steps do beyond their names.
 */
public class WorkoutStateFragment extends Fragment {
    public ActivityResultLauncher stateALauncher;
    public ActivityResultLauncher stateBLauncher;
    public ActivityResultLauncher stateCLauncher;
    public ActivityResultLauncher stateDLauncher;

    public MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    public void onCancelRequested() {
    }

    public void handleSkip() {
    }
}
