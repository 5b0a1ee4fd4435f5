/*
 * Draws an indeterminate circular progress indicator as a composable. One remembered
 * InfiniteTransition drives three animated floats: a rotation from 0 to 1080 on a 6000 ms linear
 * tween, a head angle from 0 to 360 from keyframes filled in by a RealmTaskFunction, and a tail
 * fraction between 0.1 and 0.87. These, the colours and the stroke are captured in a remembered
 * ProgressAnimationState, which is passed to drawCanvas as the draw callback. drawArc draws an arc
 * inset by half the stroke width.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class CircularIndicatorKt {

    /**
     * Standard easing curve applied to the tail's 3000 ms keyframe.
     */
    public static final Easing easing;

    static {
        Easing curve = EasingCurves.standard;
        easing = curve;
    }

    public static final void CircularProgress(ModifierChain modifier, long color, float size, long backgroundColor, int cap, float strokeWidth, Composer composer, int $changed) {
        composer.startRestartGroup(333154241);
        int $dirty = $changed | (composer.changed(color) ? 32 : 16) | 0x36400;
        if (composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            composer.startDefaults();
            int dirtyWithDefaults;
            // Previous parameters are kept only when bit 0 of $changed is set and defaults are
            // still valid; otherwise backgroundColor, strokeWidth and cap are reset to their
            // default values.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyWithDefaults = $dirty & ~0x1c00;
            } else {
                backgroundColor = ColorDefaults.background;
                dirtyWithDefaults = $dirty & ~0x1c00;
                strokeWidth = 4.0f;
                cap = 1;
            }
            composer.endDefaults();
            DensityConverter density = (DensityConverter) composer.consume(CompositionLocalKeys.density);
            // The stroke's width is size converted to pixels with the current density.
            StrokeStyle stroke = new StrokeStyle(density.toPx(size), 0.0f, cap, 0, null, 26);
            Object transitionValue = composer.rememberedValue();
            EmptyValue empty = CompositionKeys.empty;
            // The first composition finds the empty marker and creates and stores the transition;
            // later compositions reuse the same instance.
            if (transitionValue == empty) {
                transitionValue = new InfiniteTransition();
                composer.updateRememberedValue(transitionValue);
            }
            InfiniteTransition infiniteTransition = (InfiniteTransition) transitionValue;
            infiniteTransition.run(0, composer);
            TweenAnimation rotationSpec = AnimationSpecs.tween(6000, LinearEasing.instance, 2);
            AnimatedState rotationTransitionState = AnimationRunner.animateFloat(infiniteTransition, 0.0f, 1080.0f, new AnimationSpecHolder(rotationSpec), composer);
            RealmTaskFunction headKeyframes = new RealmTaskFunction((byte) 14);
            KeyframesConfig headConfig = new KeyframesConfig();
            headKeyframes.invoke(headConfig);
            KeyframeProvider headSpec = new KeyframeProvider(headConfig);
            AnimatedState firstLineHeadTransitionState = AnimationRunner.animateFloat(infiniteTransition, 0.0f, 360.0f, new AnimationSpecHolder(headSpec), composer);
            // tail keyframes: 0.87 after 3000 ms, back to 0.1 at 6000 ms
            KeyframesConfig tailConfig = new KeyframesConfig();
            tailConfig.durationMillis = 6000;
            tailConfig.at(0.87f, 3000).easing = CircularIndicatorKt.easing;
            tailConfig.at(0.1f, 6000);
            KeyframeProvider tailSpec = new KeyframeProvider(tailConfig);
            AnimatedState firstLineTailTransitionState = AnimationRunner.animateFloat(infiniteTransition, 0.1f, 0.87f, new AnimationSpecHolder(tailSpec), composer);
            RealmTaskFunction function = new RealmTaskFunction((byte) 15);
            AtomicInteger lastId = SemanticsIds.lastId;
            ModifierChain sizedModifier = androidx.compose.foundation.layout.b.c(modifier.then(new CallbackNodeElement(function, true)), 40.0f);
            // The draw state is rebuilt when any animated state, the background colour, the stroke
            // or the colour changed, or when nothing has been remembered yet.
            boolean invalidated = composer.changedInstance(firstLineTailTransitionState)
                    | composer.changedInstance(rotationTransitionState)
                    | composer.changedInstance(firstLineHeadTransitionState)
                    | composer.changed(backgroundColor)
                    | composer.changedValue(stroke)
                    | ((dirtyWithDefaults & 0x70 ^ 0x30) > 32 && composer.changed(color) || (dirtyWithDefaults & 0x30) == 32);
            Object value = composer.rememberedValue();
            if (invalidated || value == empty) {
                ProgressAnimationState progressAnimationState = new ProgressAnimationState(firstLineTailTransitionState, cap, strokeWidth, size, rotationTransitionState, firstLineHeadTransitionState, backgroundColor, stroke, color);
                composer.updateRememberedValue(progressAnimationState);
                value = progressAnimationState;
            }
            AnimationRunner.drawCanvas(sizedModifier, (Function1) value, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a block that re-runs CircularProgress with the same
        // arguments on recomposition.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new CircularProgressRestart(modifier, color, size, backgroundColor, cap, strokeWidth, $changed);
        }
    }

    /**
     * The draw size packs width in its high 32 bits and only width is read, so the arc fills a
     * square of that side. Top-left is (halfStroke, halfStroke) and the size is width minus one
     * stroke on both axes, keeping the stroke inside the bounds: width 100, stroke 8 gives
     * top-left (4, 4) and size 92 x 92.
     */
    public static final void drawArc(DrawScope $this$drawArc, float startAngle, float sweep, long color, StrokeStyle stroke) {
        float halfStroke = stroke.width / 2.0f;
        float diameterMinusStroke = Float.intBitsToFloat((int) ($this$drawArc.getSize() >> 32)) - (2 * halfStroke);
        $this$drawArc.drawArc(color, startAngle, sweep, (((long) Float.floatToRawIntBits(halfStroke)) << 32) | (((long) Float.floatToRawIntBits(halfStroke)) & 4294967295L), (((long) Float.floatToRawIntBits(diameterMinusStroke)) << 32) | (((long) Float.floatToRawIntBits(diameterMinusStroke)) & 4294967295L), stroke);
    }
}
