/*
 * Gives an alert dialog builder a rounded MaterialShapeDrawable and assigns it to the inherited
 * background field.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import io.sydarix.strong.R;

public final class TintedMaterialDialog extends AlertDialogBuilder {
    public TintedMaterialDialog(Context context, int i) {
        // The int parameter is not passed on; the superclass always receives 0.
        super(context, 0);
        // Starts from the theme's surface colour, as the Material builder's own background does.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, -1)));
        // colorSurface is resolved with -1 as the default, and any resolved colour other than -1
        // is replaced by R.color.neutral_surface, so only a colorSurface of -1, or none at all,
        // keeps -1 as the fill.
        if(materialShapeDrawable.getFillColor().getDefaultColor() != -1)
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(context.getColor(R.color.neutral_surface)));

        float dimension = context.getResources().getDimension(R.dimen.corner_radius_big);
        // Every corner takes the corner_radius_big dimension in pixels, as getDimension returns
        // it.
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().withCornerSize(dimension));
        background = materialShapeDrawable;
    }
}
