/*
 * Connects the expanded-workout layout to typed fields: inflate creates the view tree, and bind
 * finds each child by its id. The app bar, collapsing toolbar, toolbar and workout layout are
 * required and are checked in that order. The first one that is missing stops the lookup and
 * causes a NullPointerException naming its resource. The four untyped views found after them are
 * optional and stay null when the layout lacks them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ExpandedWorkoutLayout;

/**
 * ExpandedWorkoutActivity's views: the collapsing app bar with its toolbar, and the workout's layout.
 */
public final class ActivityExpandedWorkoutBinding implements ViewBinding {
    /**
     * Comes from casting rootView in bind, so a layout whose top view is not a CoordinatorLayout
     * fails with ClassCastException.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final Toolbar toolbar;
    public final ExpandedWorkoutLayout expandedWorkoutLayout;
    /**
     * bind sets these after the constructor. Their type is Object, so callers have to cast them.
     */
    public Object actionsSection, notesSection, primaryButton, shareButton; // UiActionDispatcher 6 shows a shared workout with them

    public ActivityExpandedWorkoutBinding(CoordinatorLayout root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
            Toolbar toolbar, ExpandedWorkoutLayout expandedWorkoutLayout) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.toolbar = toolbar;
        this.expandedWorkoutLayout = expandedWorkoutLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is not attached to anything.
     */
    public static ActivityExpandedWorkoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExpandedWorkoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false and added by hand when asked. This way bind
        // gets the layout's own root and not the parent that inflate would return when attaching.
        // If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_expanded_workout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExpandedWorkoutBinding bind(View rootView) {
        // id always holds the id of the view being looked up, so a failed lookup leaves that id
        // for the error. For example, if the app bar and collapsing layout are found but the
        // toolbar is not, id is R.id.toolbar.
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.expanded_workout_layout;
                    ExpandedWorkoutLayout expandedWorkoutLayout = ViewBindings.findChildViewById(rootView, id);
                    if (expandedWorkoutLayout != null) {
                        ActivityExpandedWorkoutBinding binding = new ActivityExpandedWorkoutBinding((CoordinatorLayout) rootView, appBar, collapsingToolbarLayout, toolbar, expandedWorkoutLayout);
                        // No null check here: any of the four optional views the layout lacks
                        // stays null on the binding.
                        binding.actionsSection = ViewBindings.findChildViewById(rootView, R.id.actions_section);
                        binding.notesSection = ViewBindings.findChildViewById(rootView, R.id.notes_section);
                        binding.primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
                        binding.shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
                        return binding;
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
