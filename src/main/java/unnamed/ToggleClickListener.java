package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

/**
 * Taps on an exercise header of the log screen. Kind 0, the title area: opens the exercise's
 * detail screen. Kind 1, the metric badge: a menu of the header's metrics (their values); the
 * chosen one becomes the header's metric.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ExerciseHeaderCell cell;
    public final byte kind;

    public ToggleClickListener(ExerciseHeaderCell cell, byte kind) {
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ExerciseDetailActivity.launch(view.getContext(), cell.exerciseId());
            return;
        }
        final List badges = cell.badges;
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        for (int index = 0; index < badges.size(); index++) {
            Pair badge = (Pair) badges.get(index);
            popup.getMenu().add(0, index, index, (CharSequence) ((Lazy) badge.getSecond()).getValue());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Pair badge = (Pair) badges.get(menuItem.getItemId());
                cell.updateMetric.invoke(cell, badge.getFirst());
                return true;
            }
        });
        popup.show();
    }
}
