/*
 * Handles a click on a widget row in the add-widget sheet. When allowed is false, the click always
 * opens the upgrade flow. Otherwise, and only if the fragment has a widget listener, the handler
 * picks one path. A pinned card opens directly. An unpinned exercise card pushes an exercise list
 * into the sheet. Any other card with children shows a nested list of them. A card with a null or
 * empty child list does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import io.sydarix.strong.R;
import java.util.List;

public final class RowClickListener2 implements View.OnClickListener {
    public final boolean allowed;
    public final AddWidgetBottomSheetFragment fragment;
    public final WidgetCard card;

    public RowClickListener2(boolean allowed, AddWidgetBottomSheetFragment fragment, WidgetCard card) {
        this.allowed = allowed;
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        if (this.allowed) {
            WidgetListenerAdapter widgetListener = this.fragment.widgetListener;
            // With no listener attached, an allowed click does nothing at all.
            if (widgetListener != null) {
                WidgetCard widgetCard = this.card;
                boolean pinned = widgetCard.pinned;
                List list = widgetCard.children;
                CardCategory cardCategory = widgetCard.category;
                // Pinned is checked first, so a pinned exercise card opens through openCard and
                // never reaches the exercise-list branch.
                if (pinned) {
                    widgetListener.openCard(cardCategory, widgetCard.cardId);
                } else if (cardCategory == CardCategory.EXERCISE) {
                    String title = this.fragment.requireContext().getString(R.string.widgets__exercise_title);
                    androidx.fragment.app.FragmentManager childFragments = this.fragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction mChildFragmentManager = childFragments.beginTransaction();
                    ExercisesFragment exercisesFragment = new ExercisesFragment();
                    ExerciseMode mode = ExerciseMode.VIEW_EXERCISE;
                    Bundle controllerFragmentArgs = new Bundle();
                    // The mode is stored by its enum name under "controller_state_name", not by
                    // ordinal.
                    controllerFragmentArgs.putString("controller_state_name", mode.name());
                    exercisesFragment.setArguments(controllerFragmentArgs);
                    // The list is placed in the sheet_content container inside this fragment's
                    // child manager with the tag "measurement", so it shows inside the sheet.
                    mChildFragmentManager.add(R.id.sheet_content, exercisesFragment, "measurement");
                    mChildFragmentManager.setBreadCrumbTitle(0);
                    mChildFragmentManager.setBreadCrumbTitle(title);
                    // Putting the transaction on the back stack lets Back remove the exercise list
                    // and return to the widget sheet.
                    mChildFragmentManager.addToBackStack(title);
                    // commit() schedules the transaction, so the fragment is added after this
                    // click handler returns, not right away.
                    mChildFragmentManager.commit();
                } else if (list != null && (!list.isEmpty())) {
                    this.fragment.showWidgetSheet(widgetCard.title, new WorkoutItemAdapter(this.fragment, list));
                }
            }
        } else {
            // Code 2 goes into UpgradeArgs, and no launch options are passed.
            this.fragment.resultLauncher.launch(new UpgradeArgs(2), null);
        }
    }
}
