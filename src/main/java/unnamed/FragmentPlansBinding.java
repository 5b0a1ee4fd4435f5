package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A layout binding that several layouts share; its kind says which layout it holds. Kind 5 is
 * the profile header (profile_header): the verify-email banner, the avatar and badge images, the
 * name and the workout-count line. Kind 3 is the edit-cell-types screen (activity_edit_cell_types):
 * the six cell types to drag, the drop areas and the toolbar.
 */
public final class FragmentPlansBinding implements ViewBinding {
    public final byte kind;
    public final View root;
    public Object verifyLayout;
    public Object verifyButton;
    public Object avatarImage;
    public Object badgeImage;
    public Object thirdImage;
    public Object nameText;
    public Object statsText;
    public Object bottomLayout;
    public Object bottomButton;
    public Object alternateCellView;
    public Object distanceCellView;
    public Object dropAreasContainer;
    public Object durationCellView;
    public Object extraCellView;
    public Object repsCellView;
    public Object weightCellView;
    public Object toolbar;

    public FragmentPlansBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth,
                                Object sixth, Object seventh, Object eighth, Object ninth, byte kind) {
        this.kind = kind;
        this.root = root;
        this.verifyLayout = first;
        this.verifyButton = second;
        this.avatarImage = third;
        this.badgeImage = fourth;
        this.thirdImage = fifth;
        this.nameText = sixth;
        this.statsText = seventh;
        this.bottomLayout = eighth;
        this.bottomButton = ninth;
    }

    public FragmentPlansBinding(View root, Object alternateCellView, Object distanceCellView, Object dropAreasContainer,
                                Object durationCellView, Object extraCellView, Object repsCellView, Object weightCellView,
                                Object firstChild, Object secondChild, Object toolbar) {
        this.kind = 3;
        this.root = root;
        this.alternateCellView = alternateCellView;
        this.distanceCellView = distanceCellView;
        this.dropAreasContainer = dropAreasContainer;
        this.durationCellView = durationCellView;
        this.extraCellView = extraCellView;
        this.repsCellView = repsCellView;
        this.weightCellView = weightCellView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
