/*
 * Binds one set group into an exercise preview row. The row shows a thumbnail, a title with the
 * work-set count and exercise name, a body-part subtitle, and a help button that appears only when
 * the exercise has instructions and opens them.
 */
package io.sydarix.strong.main.routines.preview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ExerciseInstructionsActivity;
import io.sydarix.strong.common.ThumbnailView;
import io.sydarix.strong.data.models.strong.StrongSetGroup;
import io.sydarix.strong.main.exercises.BodyPartHelper;

class SetGroupPreviewViewHolder extends RecyclerView.ViewHolder {

    private ThumbnailView thumbnailView;
    private TextView title;
    private TextView subtitle;
    private ImageView help;

    public SetGroupPreviewViewHolder(View itemView) {
        super(itemView);
        thumbnailView = itemView.findViewById(R.id.exercise_thumbnail_container);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        help = itemView.findViewById(R.id.exercise_help);
    }

    public void bind(StrongSetGroup item) {
        Context context = itemView.getContext();
        // The thumbnail drawable is looked up by name from the lowercased objectId with a prefix;
        // an exercise without an objectId passes -1, and getIdentifier returns 0 when no drawable
        // matches.
        int thumbnailId = item.exercise.getObjectId() == null ? -1 : context.getResources().getIdentifier("thu" + item.exercise.getObjectId().toLowerCase(), "drawable", context.getPackageName());
        // The view also receives the first letter of the uppercased exercise name along with the
        // drawable id.
        thumbnailView.init(thumbnailId, item.exercise.getName().toUpperCase().substring(0, 1));

        // The format string takes the work-set count first, then the exercise name.
        title.setText(context.getString(R.string.all__NUMBER_times_STRING, item.getWorkSetsSize(), item.exercise.getName()));
        subtitle.setText(BodyPartHelper.getBodyPartsName(context, item.exercise.getBodyPartsValue()));

        // The listener is set only when instructions exist, and the GONE branch hides the button
        // so a recycled row does not keep a stale one visible.
        if (item.exercise.hasInstructions(context)) {
            help.setVisibility(View.VISIBLE);
            help.setOnClickListener(view -> ExerciseInstructionsActivity.open(itemView.getContext(), item.exercise));
        } else {
            help.setVisibility(View.GONE);
        }
    }
}
