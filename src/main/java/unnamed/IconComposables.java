/*
 * Draws a painter as a tinted icon inside a restartable Compose group, tracking which arguments
 * changed so unchanged calls can skip work. The tint becomes a remembered color filter. An
 * optional content description becomes a remembered semantics element. A default size applies when
 * the painter has no usable intrinsic size. The restart scope stores a call that re-runs the
 * function with the same arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class IconComposables {
   /**
    * Shared size modifier built once from CommonUtils.DEFAULT_SIZE, used for painters without a
    * usable intrinsic size.
    */
   public static final ModifierChain defaultModifier = androidx.compose.foundation.layout.b.c(EmptyModifier.INSTANCE, CommonUtils.DEFAULT_SIZE);

   public static final void TintedIcon(PainterSource painter, String contentDescription, ModifierChain modifier, long tint, UiComposer composer, int changed, int defaults) {
      composer.startRestartGroup(-2142239481);
      // Each argument owns bits in dirty: the painter the low bits, the description 0x30, the
      // modifier 0x180 and the tint 0xc00. Within each group the higher bit means changed and the
      // lower bit means the same. A group already set in the caller's changed mask is kept as is.
      int dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(contentDescription) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         // A tint left to default (defaults bit 8) counts as unchanged here, because it is
         // resolved further down.
         dirty |= (defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
      }

      // 0x493 masks bit 0 plus each argument's same bit. A value of 1170 means all four arguments
      // are known unchanged, so the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               dirty &= ~0x1c00;
            }
         } else if ((defaults & 8) != 0) {
            // The default tint comes from ContentColors.LOCAL. Its dirty bits are then cleared,
            // since they no longer describe a caller argument.
            tint = ((ColorDefaults) composer.consume(ContentColors.LOCAL)).value;
            dirty &= ~0x1c00;
         }

         composer.endDefaults();
         boolean tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedLong(tint) || (dirty & 0xc00) == 2048;
         Object filter = composer.rememberedValue();
         Sentinel empty = CompositionKeys.EMPTY;
         if (tintChanged || filter == empty) {
            // An unspecified tint means no color filter
            filter = PackedValues.areEqual(tint, ColorDefaults.UNSPECIFIED) ? null : new TintFilter(tint, 5);
            composer.updateRememberedValue(filter);
         }

         TintFilter colorFilter = (TintFilter) filter;
         ModifierChain sizeModifier = EmptyModifier.INSTANCE;
         ModifierChain semantics;
         if (contentDescription != null) {
            composer.startReplaceGroup(-536990979);
            boolean descriptionChanged = (dirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (descriptionChanged || remembered == empty) {
               // Rebuilt only when the description changed, so the semantics lambda stays the same
               // object across recompositions.
               remembered = new WorkDatabaseTask(contentDescription, (byte) 7);
               composer.updateRememberedValue(remembered);
            }

            Function1 properties = (Function1) remembered;
            AtomicInteger idCounter = SemanticsIds.COUNTER;
            SemanticsElement element = new SemanticsElement(properties, false);
            composer.endReplaceGroup(false);
            semantics = element;
         } else {
            composer.startReplaceGroup(-536832197);
            composer.endReplaceGroup(false);
            semantics = sizeModifier;
         }

         // Fall back to the default size when the painter has no usable intrinsic size
         if (!SizeValues.areEqual(painter.getIntrinsicSize(), 9205357640488583168L)) {
            long size = painter.getIntrinsicSize();
            if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                  && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
               sizeModifier = defaultModifier;
            }
         } else {
            sizeModifier = defaultModifier;
         }

         TextStyles.provide(androidx.compose.ui.draw.a.a(modifier.then(sizeModifier), painter, ContentScales.DEFAULT, 0.0F, colorFilter, 22).then(semantics), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Captures the original arguments, including changed and defaults, so a restart calls
         // TintedIcon again with them.
         scope.block = new DeferredInvocation2(painter, contentDescription, modifier, tint, changed, defaults);
      }
   }
}
