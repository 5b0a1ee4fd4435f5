/*
 * Captures thirteen values so that a later call with a composer and an Integer can pass them all
 * to Objects2.render. The composer is cast to oz2, and the Integer is only null-checked through
 * getClass; its value is never read. The changed flags handed to render are derived from the
 * stored $$changed on every invoke, so repeated calls get the same flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExerciseChartCallback implements Function2 {
    public final ModifierChain $context;
    public final vj1 $dataState;
    public final PaddingValuesImpl $isMetric;
    public final SpringFloatAnimation $modifier;
    public final boolean $onOpenExercise;
    public final vd $onOpenDuration;
    public final RealmObjectFactory $onOpenMetricSettings;
    public final NestedScrollState $onOpenRecord;
    public final i20 $onOpenDatePicker;
    public final Keys $settings;
    public final uz0 $strings;
    public final int $$changed;
    public final int $$default;

    /**
     * Each argument is stored in the field at the same position, with no checks. The field names
     * do not always match the argument types, so match them by position.
     */
    public ExerciseChartCallback(ModifierChain modifierChain, vj1 vj1Var, PaddingValuesImpl padding, SpringFloatAnimation springFloatAnimation, boolean z, vd overscroll, RealmObjectFactory realmObjectFactory, NestedScrollState nestedScrollState, i20 i20Var, Keys keys, uz0 uz0Var, int i, int i2) {
        this.$context = modifierChain;
        this.$dataState = vj1Var;
        this.$isMetric = padding;
        this.$modifier = springFloatAnimation;
        this.$onOpenExercise = z;
        this.$onOpenDuration = overscroll;
        this.$onOpenMetricSettings = realmObjectFactory;
        this.$onOpenRecord = nestedScrollState;
        this.$onOpenDatePicker = i20Var;
        this.$settings = keys;
        this.$strings = uz0Var;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Passing a composer that is not an oz2 throws ClassCastException here, before render is
        // reached.
        oz2 composer2 = (oz2) composer;
        ((Integer) obj).getClass();
        // Bit 1 is set on the captured changed flags before they pass through updateChangedFlags;
        // the default mask is passed on unchanged.
        int changedFlags = AnimationMath.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = this.$$default;
        Objects2.render(this.$context, this.$dataState, this.$isMetric, this.$modifier, this.$onOpenExercise, this.$onOpenDuration, this.$onOpenMetricSettings, this.$onOpenRecord, this.$onOpenDatePicker, this.$settings, this.$strings, composer2, changedFlags, defaultFlags);
        // Function2 must return an object, so Unit.INSTANCE is returned because there is no
        // result.
        return Unit.INSTANCE;
    }
}
