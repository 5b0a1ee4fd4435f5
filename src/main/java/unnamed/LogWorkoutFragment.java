package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;

/**
 * The workout logger as a bottom sheet of the main screen, for the workout whose id is the
 * "workout_cid" argument. Collapsed, it shows a bar of peekHeight (64 dp) above the bottom
 * navigation; each slide is reported to the main screen (onSlideOffset), and hiding the sheet
 * reports -1 so the main screen removes it. Back collapses an expanded sheet.
 */
public class LogWorkoutFragment extends BaseFragment2 {
    public float peekHeight;
    public float slideOffset;
    public View sheetView;
    public RecyclerView list;
    public BottomSheetBehavior behavior;
    public LogWorkoutViewModel viewModel;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    };

    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                slideOffset = -1.0f;
                reportSlide(-1.0f);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                hideKeyboard(false);
            }
            updateBackCallback();
        }

        @Override
        public void onSlide(View bottomSheet, float offset) {
            slideOffset = offset;
            reportSlide(offset);
        }
    };

    public LogWorkoutViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LogWorkoutViewModel.class);
        }
        return viewModel;
    }

    public String getWorkoutId() {
        return requireArguments().getString("workout_cid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_fragment__log_workout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sheetView = view;
        peekHeight = 64 * getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            behavior = new BottomSheetBehavior();
            behavior.setHideable(true);
            behavior.setPeekHeight((int) peekHeight + getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height));
            behavior.addBottomSheetCallback(sheetCallback);
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        updateBackCallback();
    }

    /** The sheet's behavior (null until the view is laid out in the main screen). */
    public BottomSheetBehavior getDelegate() {
        return behavior;
    }

    /** Sets the sheet's state (a BottomSheetBehavior STATE_ value). */
    public void setBottomSheetState(int state) {
        if (behavior != null) {
            behavior.setState(state);
        }
    }

    public void scrollToTop() {
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    /** Hides the soft keyboard at once (animate is accepted from callers and not used). */
    public void hideKeyboard(boolean animate) {
        View view = getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Back is taken by the sheet only while it is expanded. */
    public void updateBackCallback() {
        backCallback.setEnabled(behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Starts a custom rest timer of the given length (the rest-timer view's presets). */
    public void startRestTimer(int seconds) {
        getViewModel().startRestTimer(seconds);
    }

    void reportSlide(float offset) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSlideOffset(offset);
        }
    }
}
