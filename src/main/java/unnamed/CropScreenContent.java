/*
 * Sets up the Compose content of the image-crop screen as one class that acts as two composable
 * lambdas, chosen by kind. The kind 0 instance wraps the screen in MaterialTheme. The inner lambda
 * is another instance with kind 1, built from the same captures. That instance remembers a crop
 * callback and a cancel callback across recompositions, then passes them, the crop state and the
 * options to CropScreen.content.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.sydarix.strong.ui.image_crop.ImageCropActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the branch in invoke: 0 applies the theme and any other value draws the screen. The
 * other fields are captured values that go unchanged to the inner instance and the callbacks.
 */
public final class CropScreenContent implements Function2 {
    public final byte kind;
    public final CropState $state;
    public final ImageCropOptions $cropper;
    public final ImageCropActivity $this_AndroidContent;
    public final Bitmap $this_AndroidContent$inlined;

    public CropScreenContent(CropState state, ImageCropOptions cropper, ImageCropActivity imageCropActivity, Bitmap bitmap, byte kind) {
        this.kind = kind;
        this.$state = state;
        this.$cropper = cropper;
        this.$this_AndroidContent = imageCropActivity;
        this.$this_AndroidContent$inlined = bitmap;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // Compose packs change bits into flags. When (flags & 3) == 2, nothing changed and
                // the composer may skip the body; skipToGroupEnd then keeps the slot table in
                // step.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The inner lambda reuses the same captures with kind 1, so it runs the
                    // default branch.
                    // The theme's default colours, shapes and type (default mask 7).
                    MaterialThemeKt.MaterialTheme(null, null, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(165023995, true, new CropScreenContent(this.$state, this.$cropper, this.$this_AndroidContent, this.$this_AndroidContent$inlined, (byte) 1), composer, 54),
                            composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ImageCropActivity imageCropActivity = this.$this_AndroidContent;
                    // Each changed call reads and records a slot, so all three calls must run on
                    // every pass. The single | rather than || keeps them from short-circuiting,
                    // which keeps slot positions the same between recompositions.
                    boolean activityChanged = composer.changed(imageCropActivity);
                    Bitmap bitmap = this.$this_AndroidContent$inlined;
                    boolean bitmapChanged = activityChanged | composer.changed(bitmap);
                    ImageCropOptions cropper = this.$cropper;
                    boolean anyChanged = bitmapChanged | composer.changed(cropper);
                    Object rememberedResult = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The crop callback is rebuilt only when the activity, bitmap or options
                    // differ from the last composition, or on first composition, when the slot
                    // still holds the empty marker.
                    if (anyChanged || rememberedResult == empty) {
                        rememberedResult = new TripleCaptureLambda(imageCropActivity, bitmap, cropper, (byte) 7);
                        composer.updateRememberedValue(rememberedResult);
                    }
                    Function1 onCropped = (Function1) rememberedResult;
                    // The cancel callback captures only the activity, so it is keyed on that value
                    // alone.
                    boolean activityChangedAgain = composer.changed(imageCropActivity);
                    Object rememberedCancel = composer.rememberedValue();
                    if (activityChangedAgain || rememberedCancel == empty) {
                        rememberedCancel = new SingleCaptureLambda(imageCropActivity, (byte) 27);
                        composer.updateRememberedValue(rememberedCancel);
                    }
                    Function0 onCancel = (Function0) rememberedCancel;
                    // Gives the crop screen its state and options together with the two remembered
                    // callbacks, so their identity stays stable while the inputs are unchanged.
                    CropScreen.content(this.$state, cropper, onCropped, onCancel, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
