package unnamed;

import android.os.Bundle;
import android.view.View;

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
        // Without permission, a click opens the upgrade flow instead.
        if (this.allowed) {
            WidgetListenerAdapter widgetListener = this.fragment.widgetListener;
            // With no listener attached, the click does nothing.
            if (widgetListener != null) {
                WidgetCard widgetCard = this.card;
                boolean pinned = widgetCard.pinned;
                List list = widgetCard.children;
                CardCategory cardCategory = widgetCard.category;
                // Pinned cards open directly whatever their category. Exercise cards open the
                // exercise list. Other cards expand only when they have children, else nothing
                // happens.
                if (pinned) {
                    widgetListener.openCard(cardCategory, widgetCard.cardId);
                } else if (cardCategory == CardCategory.EXERCISE) {
                    String title = this.fragment.t0().getString(2132018282);
                    bw2 childFragments = this.fragment.J();
                    mw mChildFragmentManager = new mw(childFragments);
                    ExercisesFragment exercisesFragment = new ExercisesFragment();
                    ExerciseControllerMode mode = ExerciseControllerMode.VIEW_EXERCISE;
                    Bundle controllerFragmentArgs = new Bundle();
                    // The mode travels as its enum name string under "controller_state_name".
                    controllerFragmentArgs.putString("controller_state_name", mode.name());
                    exercisesFragment.w0(controllerFragmentArgs);
                    mChildFragmentManager.m(2131363555, exercisesFragment, "measurement");
                    mChildFragmentManager.j = 0;
                    mChildFragmentManager.k = title;
                    mChildFragmentManager.c(title);
                    mChildFragmentManager.f();
                } else if (list != null && (!list.isEmpty())) {
                    this.fragment.showChildren(widgetCard.widgetType, new WorkoutItemAdapter(this.fragment, list));
                }
            }
        } else {
            this.fragment.viewModel.a(new UpgradeArgs(2), null);
        }
    }
}
