/*
 * Builds window insets through the platform WindowInsets.Builder. Each setter converts the compat
 * insets to platform insets and applies them to the builder. build then wraps the platform result
 * and copies the base class's overridden insets and its primary and secondary states onto the
 * wrapper.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        builder = InsetsBuilderApi.newBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets rootWindowInsets = insets.toWindowInsets();
        // Starts from the given insets when they convert to platform insets; otherwise it starts
        // from an empty builder.
        builder = rootWindowInsets != null ? InsetsBuilderApi.builderFrom(rootWindowInsets): InsetsBuilderApi.newBuilder();
    }

    @Override
    public void setSystemWindowInsets(Insets2 insets) {
        InsetsBuilderApi.setSystemWindowInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(Insets2 insets) {
        InsetsBuilderApi.setSystemGestureInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets2 insets) {
        InsetsBuilderApi.setMandatorySystemGestureInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(Insets2 insets) {
        InsetsBuilderApi.setTappableElementInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsetTypes();
        // Wraps the result with a null first argument, so the compat object is built from the
        // platform insets alone.
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.wrap(null, builder.build());
        InsetsHolder imp = windowInsetsCompat.impl;
        imp.setOverriddenInsets(overriddenInsets);
        // The root window insets are cleared on the result while the overrides and states are
        // carried over.
        imp.setRootWindowInsets(null);
        imp.setPrimaryState(primaryState);
        imp.setSecondaryState(secondaryState);
        return windowInsetsCompat;
    }

    @Override
    public void setStableInsets(Insets2 insets) {
        InsetsBuilderApi.setStableInsets(builder, insets.toPlatformInsets());
    }
}
