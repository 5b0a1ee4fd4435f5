/*
 * Confirmation dialog for merging one exercise into another. createDialog builds a themed dialog
 * that can't be cancelled by back press or by an outside touch. b0 inflates the merge layout and
 * checks that each required child view exists. It then wraps the views in a FragmentPlansBinding
 * and fills them from the fragment arguments: both names, their counts, their thumbnails and the
 * target's combined id. The two buttons get click listeners built with this fragment, and one of
 * the listeners also carries the target's combined id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;

import java.text.MessageFormat;

public class ExerciseSwapDialogFragment extends BaseDialogFragment {

    public TaggedDispatcher viewModel;
    public FragmentPlansBinding binding;

    @Override
    public final Dialog createDialog() {
        Dialog dialog = new Dialog(I(),
                CommonUtils.getAppTheme(K()).themeResId);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final View b0(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflater does not add the view to the container itself.
        View view = inflater.inflate(R.layout.merg_exercises_dialog, container, false);
        // id always holds the view id being checked, so when a lookup returns null the message at
        // the end names exactly that view.
        int id = R.id.confirm_merge_button;
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, R.id.confirm_merge_button);
        if (confirmButton != null) {
            id = R.id.explanation_field;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.explanation_field);
            if (titleView != null) {
                id = R.id.from_exercise_info;
                TextView fromSetsView = (TextView) ViewBindings.findChildViewById(view, R.id.from_exercise_info);
                if (fromSetsView != null) {
                    id = R.id.from_exercise_name;
                    TextView fromNameView = (TextView) ViewBindings.findChildViewById(view, R.id.from_exercise_name);
                    if (fromNameView != null) {
                        id = R.id.from_exercise_thumbnail_view;
                        ThumbnailView fromThumbnailView = (ThumbnailView) ViewBindings.findChildViewById(view, R.id.from_exercise_thumbnail_view);
                        if (fromThumbnailView != null) {
                            id = R.id.negative_button;
                            Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.negative_button);
                            if (cancelButton != null) {
                                id = R.id.target_exercise_info;
                                TextView toSetsView = (TextView) ViewBindings.findChildViewById(view, R.id.target_exercise_info);
                                if (toSetsView != null) {
                                    id = R.id.target_exercise_name;
                                    TextView toNameView = (TextView) ViewBindings.findChildViewById(view, R.id.target_exercise_name);
                                    if (toNameView != null) {
                                        id = R.id.target_exercise_thumbnail_view;
                                        ThumbnailView toThumbnailView = (ThumbnailView) ViewBindings.findChildViewById(view, R.id.target_exercise_thumbnail_view);
                                        if (toThumbnailView != null) {
                                            id = R.id.title;
                                            // The title and data-warning views are only checked
                                            // for presence; they are not passed to the binding.
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                                id = R.id.transfer_exercise_data_warning;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.transfer_exercise_data_warning) != null) {
                                                    // The binding receives the views in a fixed
                                                    // positional order, and its fields are read by name
                                                    // below, so that order decides which view each field
                                                    // holds.
                                                    binding = new FragmentPlansBinding((ConstraintLayout) view, confirmButton,
                                                            titleView, fromSetsView, fromNameView, fromThumbnailView,
                                                            cancelButton, toSetsView, toNameView, toThumbnailView, (byte) 2);
                                                    // s0() supplies the argument bundle; every value
                                                    // shown in the dialog comes from it under fixed key
                                                    // strings.
                                                    BaseBundle args = s0();
                                                    String fromName = args.getString("key_from_exercise_name");
                                                    String toName = args.getString("key_to_exercise_name");
                                                    // Both names must be non-empty, which also
                                                    // guarantees that substring(0, 1) below has a first
                                                    // character to take.
                                                    if (!TextUtils.isEmpty(toName) && !TextUtils.isEmpty(fromName)) {
                                                        Object[] toSetsArgs = new Object[2];
                                                        Object[] totalSetsArgs = new Object[1];
                                                        Object[] fromSetsArgs = new Object[2];
                                                        Object[] fromCountArgs = new Object[1];
                                                        // getInt returns 0 for a missing count key, which
                                                        // still produces a valid plural string.
                                                        int fromSets = args.getInt("key_from_exercise_sets");
                                                        int toSets = args.getInt("key_to_exercise_sets");
                                                        String targetThumbnail = args.getString("key_target_exercise_thumbnail");
                                                        String fromThumbnail = args.getString("key_from_exercise_thumbnail");
                                                        String targetCombinedId = args.getString("key_target_exercise_combined_id");
                                                        ((TextView) binding.verifyButton)
                                                                .setText(getString(R.string.merge_exercises__title, fromName, toName, fromName));
                                                        ((TextView) binding.badgeImage).setText(fromName);
                                                        // The source line shows its current count and then
                                                        // zero; for example, fromSets 3 gives the plural for
                                                        // 3, then " > ", then the plural for 0.
                                                        TextView fromSetsText = (TextView) binding.avatarImage;
                                                        Resources resources = getResources();
                                                        fromCountArgs[0] = fromSets;
                                                        // getQuantityString picks the plural form by the
                                                        // count and also formats it with that same count as
                                                        // its argument.
                                                        fromSetsArgs[0] = resources.getQuantityString(R.plurals.all__number_of_workouts, fromSets, fromCountArgs);
                                                        fromSetsArgs[1] = getResources()
                                                                .getQuantityString(R.plurals.all__number_of_workouts, 0, Integer.valueOf(0));
                                                        // MessageFormat fills {0} and {1} from the
                                                        // two-element array, giving "before > after".
                                                        fromSetsText.setText(MessageFormat.format("{0} > {1}", fromSetsArgs));
                                                        ((TextView) binding.bottomLayout).setText(toName);
                                                        TextView toSetsText = (TextView) binding.statsText;
                                                        String toSetsLabel = getResources()
                                                                .getQuantityString(R.plurals.all__number_of_workouts, toSets, Integer.valueOf(toSets));
                                                        Resources totalResources = getResources();
                                                        // The target's after-count is the sum of both
                                                        // counts: fromSets 3 and toSets 5 give the plural
                                                        // for 5, then " > ", then the plural for 8.
                                                        int totalSets = fromSets + toSets;
                                                        totalSetsArgs[0] = totalSets;
                                                        toSetsArgs[0] = toSetsLabel;
                                                        toSetsArgs[1] = totalResources.getQuantityString(R.plurals.all__number_of_workouts, totalSets, totalSetsArgs);
                                                        // After the target line is set, each thumbnail is
                                                        // bound with its image string and the first letter
                                                        // of its exercise name, and the two buttons get
                                                        // listeners built with this fragment.
                                                        toSetsText.setText(MessageFormat.format("{0} > {1}", toSetsArgs));
                                                        ((ThumbnailView) binding.bottomButton).bind(targetThumbnail, toName.substring(0, 1));
                                                        ((ThumbnailView) binding.thirdImage).bind(fromThumbnail, fromName.substring(0, 1));
                                                        ((Button) binding.verifyLayout)
                                                                .setOnClickListener(new ActionClickListener2(this, targetCombinedId, (byte) 17));
                                                        ((Button) binding.nameText).setOnClickListener(new ClickDispatcher(this, (byte) 26));
                                                        // Feature 1 is Window.FEATURE_NO_TITLE, requested on
                                                        // the dialog before the view is returned.
                                                        requireDialog().requestWindowFeature(1);
                                                        return (ConstraintLayout) binding.root;
                                                    }
                                                    // Reached when either name is null or empty; the
                                                    // message includes both values, and null is returned
                                                    // after it.
                                                    MultiTypeDispatcher.throwIllegalState(StringConcat.concat("Exercise names must not be null nor empty (from=",
                                                            fromName, "; target=", toName, ")"));
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a required view lookup fails; getResourceName turns that view's id into its
        // resource name for the message, and null is returned.
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
