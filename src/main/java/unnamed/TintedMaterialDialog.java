package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class TintedMaterialDialog extends AlertDialogBuilder {
    public TintedMaterialDialog(Context context, int i) {
        super(context, 0);
        ElevationDrawable materialShapeDrawable = background;
        // The fill is replaced only when the current default colour differs from -1. The corner
        // size always comes from a dimension resource.
        if(materialShapeDrawable.state.fillColor.getDefaultColor() != -1)
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(context.getColor(2131100719)));

        float dimension = context.getResources().getDimension(2131165288);
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.state.shapeAppearance.withCornerSize(dimension));
    }
}
