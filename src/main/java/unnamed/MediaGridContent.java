/*
 * Composes a grid of media items in three columns sized from the incoming width constraint, with
 * an optional add tile after them, and lets the user drag an item to a new place. The dragged
 * index, the drag offset and a released flag are remembered across recompositions and are handed,
 * with onReorder and the grid measurements, to each item's DragHandler. From them each pass works
 * out a target slot, shifts the items between the dragged one and that slot by one place, and
 * animates every item to its slot. Keys are built from item ids, with duplicates suffixed, so each
 * item's movable group and remembered state follow it when the list order changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Grid content that lays out the media items in three columns, with an optional add tile after them.
 */
public final class MediaGridContent implements Function3 {
    /**
     * When true, one extra slot is counted in the row count and the add tile is composed after the
     * items.
     */
    public final boolean showAddTile;
    public final MutableWorkoutList items;
    public final Function0 onAdd;
    public final Function2 onItemAction;
    public final Function1 onIndexAction;
    public final LaunchScope scope;
    public final FeedbackHandle feedback;
    public final Function2 onReorder;

    public MediaGridContent(boolean showAddTile, MutableWorkoutList items, Function0 onAdd, Function2 onItemAction,
            Function1 onIndexAction, LaunchScope scope, FeedbackHandle feedback, Function2 onReorder) {
        this.showAddTile = showAddTile;
        this.items = items;
        this.onAdd = onAdd;
        this.onItemAction = onItemAction;
        this.onIndexAction = onIndexAction;
        this.scope = scope;
        this.feedback = feedback;
        this.onReorder = onReorder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope constraintsScope = (ConstraintsScope) scopeArg;
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = (Integer) changedArg;
        long constraints = constraintsScope.constraints;
        DensityConverter scopeDensity = constraintsScope.density;
        // If the caller left bits 1 and 2 unset, they record here whether the scope changed: 4 if
        // it changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // Runs the body unless the masked change bits say nothing changed; otherwise the whole
        // group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            DensityConverter density = (DensityConverter) composer.consume(CompositionLocals.density);
            // Width of one column in dp: the available width minus two 8dp gaps, split in three.
            float slotDp = ((ConstraintValues.hasBoundedWidth(constraints)
                    ? scopeDensity.intPxToDp(ConstraintValues.maxWidth(constraints))
                    : Float.POSITIVE_INFINITY) - 16.0F) / 3.0F;
            float slotPx = density.dpToPx(slotDp);
            // Pitch is the distance between the starts of neighbouring slots, one slot plus one
            // gap. For a 360dp width, slotDp = (360 - 16) / 3 ≈ 114.7dp, so the pitch is ≈
            // 122.7dp.
            float pitchPx = density.dpToPx(slotDp + 8.0F);
            MutableWorkoutList items = this.items;
            int addTileCount = this.showAddTile ? 1 : 0;
            // Rows = ceil((items + add tile) / 3). For example, 7 items plus the tile gives ceil(8
            // / 3) = 3 rows. An empty grid with no tile gives 0, which the check below raises to
            // 1.
            int rows = (int) (float) Math.ceil((items.size() + addTileCount) / 3.0F);
            if (rows < 1) {
                rows = 1;
            }
            // The full width in px, infinite when the width is unbounded. It is only handed to the
            // drag handler.
            float widthPx = density.dpToPx(ConstraintValues.hasBoundedWidth(constraints)
                    ? scopeDensity.intPxToDp(ConstraintValues.maxWidth(constraints))
                    : Float.POSITIVE_INFINITY);
            float rowCount = rows;
            float gapPx = density.dpToPx(8.0F);
            float gapCount = rows - 1;
            // Total height is rows × slot + (rows − 1) × gap. For 3 rows that is three slots and
            // two gaps.
            float heightPx = gapPx * gapCount + slotPx * rowCount;
            // The three remembered values are read in this fixed order on every pass, so their
            // order must not change. An index of -1 means no drag is in progress.
            Object rememberedIndex = composer.rememberedValue();
            int targetIndex = -1;
            EmptyMarker empty = ComposerSentinels.empty;
            if (rememberedIndex == empty) {
                rememberedIndex = new IntCell(-1);
                composer.updateRememberedValue(rememberedIndex);
            }
            IntCell draggedIndex = (IntCell) rememberedIndex;
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = ComposeUtils.mutableStateOf(new PackedOffset(0L));
                composer.updateRememberedValue(rememberedOffset);
            }
            ValueState dragOffset = (ValueState) rememberedOffset;
            // Stays false until set elsewhere. The dragged item is scaled up only while this is
            // false.
            Object rememberedReleased = composer.rememberedValue();
            if (rememberedReleased == empty) {
                rememberedReleased = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedReleased);
            }
            ValueState released = (ValueState) rememberedReleased;
            int size = items.size();
            int dragged = draggedIndex.getInt();
            // Only a drag whose index is still inside the list gives a target. Otherwise
            // targetIndex stays -1 and every item keeps its own slot.
            if (dragged >= 0 && dragged < size) {
                // The target slot is the one under the centre of the dragged item.
                long position = PackedOffset.plus(MediaGridKt.slotOffset(draggedIndex.getInt(), pitchPx),
                        ((PackedOffset) dragOffset.getValue()).packed);
                float halfSlot = slotPx / 2.0F;
                // Offsets are packed with x in the high 32 bits and y in the low 32 bits, so
                // adding (half, half) moves the slot's top-left corner to its centre.
                long center = PackedOffset.plus(position,
                        (long) Float.floatToRawIntBits(halfSlot) << 32 | Float.floatToRawIntBits(halfSlot) & 0xffffffffL);
                // Column and row come from dividing the centre by the pitch, with the column
                // clamped to 0..2, a negative row raised to 0 and the index clamped to the last
                // item. Example: pitch 300px, centre (650, 320) gives column 2, row 1, target 5;
                // with only 4 items it becomes 3.
                int column = ComposeUtils.coerceIn((int) (Float.intBitsToFloat((int) (center >> 32)) / pitchPx), 0, 2);
                int row = (int) (Float.intBitsToFloat((int) (center & 0xffffffffL)) / pitchPx);
                targetIndex = ComposeUtils.coerceIn((row < 0 ? 0 : row) * 3 + column, 0, items.size() - 1);
            }
            // Wrapped as updated state so the remembered drag handler always reads the latest
            // target without being rebuilt.
            ValueState targetState = ComposeUtils.rememberUpdatedState(targetIndex, composer);
            // The box height is rows × slotDp plus 8dp for each gap, the same size as heightPx but
            // in dp.
            ModifierChain boxModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.a,
                    8.0F * gapCount + rowCount * slotDp);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, boxModifier);
            // Emits the box layout node: it is created while inserting and reused otherwise, then
            // the measure policy, locals, key hash and modifier are set in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.i0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            // Groups the item loop. The group is closed after the loop ends.
            composer.startReplaceGroup(-852129282);
            ListIterator iterator = items.listIterator();
            int index = 0;
            while (true) {
                StateListIterator listIterator = (StateListIterator) iterator;
                if (!listIterator.hasNext()) {
                    break;
                }
                Object next = listIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CommonSupport.throwIndexOverflow();
                    throw null;
                }
                MediaItem item = (MediaItem) next;
                // Items sharing an id get a "#n" suffix so that their keys stay unique.
                String key = ((MediaItem) items.get(index)).id;
                // Counts earlier items, index 0 up to index−1, that share this id. Ids a, b, a, a
                // give the keys a, b, a#1, a#2.
                IntSpan previous = ComposeUtils.until(0, index);
                int duplicates;
                if (previous instanceof Collection && ((Collection) previous).isEmpty()) {
                    duplicates = 0;
                } else {
                    Iterator previousIterator = previous.iterator();
                    duplicates = 0;
                    while (((IntSpanIterator) previousIterator).hasMore) {
                        if (Equality.areEqual(((MediaItem) items.get(((IntCursor) previousIterator).nextInt())).id, key)
                                && ++duplicates < 0) {
                            CommonSupport.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                if (duplicates != 0) {
                    key = key + "#" + duplicates;
                }
                // A movable group under the unique key lets the composition move an item's state
                // along with it when the list is reordered.
                composer.startMovableGroup(1504038512, 0, key, null);
                // Kept as updated state so the offset lambda and the drag handler see the item's
                // current index after moves.
                ValueState indexState = ComposeUtils.rememberUpdatedState(index, composer);
                boolean dragging;
                if (index == draggedIndex.getInt()) {
                    dragging = true;
                } else {
                    dragging = false;
                }
                int slot;
                // The dragged item takes the target slot. Dragging from 1 to 4 moves items 2, 3
                // and 4 back to slots 1, 2 and 3. Dragging from 4 to 1 moves items 1, 2 and 3
                // forward to slots 2, 3 and 4. All others stay put.
                if (dragging) {
                    slot = targetIndex;
                } else {
                    int from = draggedIndex.getInt();
                    if (from >= 0 && targetIndex >= 0) {
                        // Items between the dragged one and the target slot move by one place.
                        if (from < targetIndex && from + 1 <= index && index <= targetIndex) {
                            slot = index - 1;
                        } else if (targetIndex < from && targetIndex <= index && index < from) {
                            slot = nextIndex;
                        } else {
                            slot = index;
                        }
                    } else {
                        slot = index;
                    }
                }
                long slotPosition = MediaGridKt.slotOffset(slot, pitchPx);
                MotionSpec slotSpec;
                // The dragged item snaps to its slot so it tracks the pointer. The others spring
                // with a visibility threshold of 1px on both axes.
                if (dragging) {
                    slotSpec = new SnapMotionSpec();
                } else {
                    long threshold = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
                    slotSpec = AnimationSpecs.spring(3, new PackedOffset(threshold));
                }
                int stableMarker = StateAnimations.stableMarker;
                AnimatedValueState slotAnimation = StateAnimations.animateValue(new PackedOffset(slotPosition),
                        CommonSupport.offsetConverter, slotSpec, null, "mediaGridSlot", composer, 8);
                float scale = dragging && !((Boolean) released.getValue()).booleanValue() ? 1.05F : 1.0F;
                composer.startReplaceGroup(1144115775);
                // The scale spring is remembered and only rebuilt if its 0.01 threshold changes.
                boolean thresholdChanged = composer.changedFloat(0.01F);
                Object rememberedSpec = composer.rememberedValue();
                if (thresholdChanged || rememberedSpec == empty) {
                    rememberedSpec = AnimationSpecs.spring(3, 0.01F);
                    composer.updateRememberedValue(rememberedSpec);
                }
                SpringMotionSpec scaleSpec = (SpringMotionSpec) rememberedSpec;
                composer.end(false);
                AnimatedValueState scaleAnimation = StateAnimations.animateValue(scale, CommonSupport.floatConverter,
                        scaleSpec, null, "mediaGridScale", composer, 0);
                // The click callbacks are remembered per item and callback, and per index, so an
                // item gets the same lambdas until one of these changes.
                boolean itemChanged = composer.changedInstance(item);
                Function2 onItemAction = this.onItemAction;
                boolean itemActionChanged = itemChanged | composer.changed(onItemAction);
                Object rememberedItemAction = composer.rememberedValue();
                if (itemActionChanged || rememberedItemAction == empty) {
                    rememberedItemAction = new BoundCallback(item, onItemAction, (byte) 12);
                    composer.updateRememberedValue(rememberedItemAction);
                }
                Function0 itemAction = (Function0) rememberedItemAction;
                Function1 onIndexAction = this.onIndexAction;
                boolean indexActionChanged = composer.changed(onIndexAction) | composer.changedInt(index);
                Object rememberedIndexAction = composer.rememberedValue();
                if (indexActionChanged || rememberedIndexAction == empty) {
                    rememberedIndexAction = new IndexCallback(onIndexAction, index);
                    composer.updateRememberedValue(rememberedIndexAction);
                }
                Function0 indexAction = (Function0) rememberedIndexAction;
                // A z index of 1 draws the dragged item above its neighbours.
                float zIndex = dragging ? 1.0F : 0.0F;
                ZIndexModifier zIndexModifier = new ZIndexModifier(zIndex);
                // dragOffset is not part of the key because the same remembered state object is
                // used on every pass.
                boolean offsetChanged = composer.changedBoolean(dragging) | composer.changed(indexState)
                        | composer.changedFloat(pitchPx) | composer.changed(slotAnimation);
                Object rememberedOffsetFn = composer.rememberedValue();
                if (offsetChanged || rememberedOffsetFn == empty) {
                    rememberedOffsetFn = new SlotOffsetLambda(dragging, indexState, pitchPx, dragOffset, slotAnimation);
                    composer.updateRememberedValue(rememberedOffsetFn);
                }
                ModifierChain slotModifier = androidx.compose.foundation.layout.b.c(
                        LayoutModifiers.offset(zIndexModifier, (Function1) rememberedOffsetFn), slotDp);
                boolean scaleChanged = composer.changed(scaleAnimation);
                Object rememberedLayer = composer.rememberedValue();
                if (scaleChanged || rememberedLayer == empty) {
                    rememberedLayer = new StateLayerLambda(scaleAnimation, (byte) 1);
                    composer.updateRememberedValue(rememberedLayer);
                }
                ModifierChain itemModifier = GraphicsModifiers.graphicsLayer(slotModifier, (Function1) rememberedLayer);
                float elevation;
                // The dragged item is raised to 8dp. A shadow, with clipping to the card shape, is
                // added only when the elevation is above zero.
                if (dragging) {
                    elevation = 8.0F;
                } else {
                    elevation = 0.0F;
                }
                OutlineShape shape = ((ShapeSet) composer.consume(ShapeLocals.shapes)).cardShape;
                boolean clip;
                if (DpMath.compare(elevation, 0.0F) > 0) {
                    clip = true;
                } else {
                    clip = false;
                }
                long shadowColor = ShadowColors.defaultColor;
                if (DpMath.compare(elevation, 0.0F) > 0 || clip) {
                    itemModifier = itemModifier.then(new ShadowElement(elevation, shape, clip, shadowColor, shadowColor));
                }
                Float pitchBoxed = pitchPx;
                Float heightBoxed = heightPx;
                LaunchScope scope = this.scope;
                boolean scopeChanged = composer.changedInstance(scope) | composer.changed(indexState) | composer.changed(targetState);
                FeedbackHandle feedback = this.feedback;
                boolean feedbackChanged = scopeChanged | composer.changedInstance(feedback) | composer.changedFloat(pitchPx);
                Function2 onReorder = this.onReorder;
                boolean reorderChanged = feedbackChanged | composer.changed(onReorder);
                // The handler captures the scope, the states, the list, feedback, onReorder and
                // all sizes, and it is rebuilt whenever any of the non-state inputs changes.
                boolean handlerChanged = reorderChanged | composer.changedFloat(widthPx) | composer.changedFloat(slotPx)
                        | composer.changedFloat(heightPx);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new DragHandler(scope, indexState, released, draggedIndex, dragOffset, targetState,
                            items, feedback, pitchPx, onReorder, widthPx, slotPx, heightPx);
                    composer.updateRememberedValue(rememberedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                InputMarker inputMarker = PointerInputDefaults.marker;
                MediaGridKt.mediaItem(item, itemAction, indexAction,
                        itemModifier.then(new PointerHandlerElement(pitchBoxed, heightBoxed, null, handler, 4)), composer, 0);
                composer.end(false);
                // Index advances only after the item's movable group is closed.
                index = nextIndex;
            }
            composer.end(false);
            // The add tile's offset comes from the item list and the pitch. When there is no tile,
            // an empty group keeps the group structure matched between the two branches.
            if (addTileCount != 0) {
                composer.startReplaceGroup(-639870974);
                boolean pitchChanged = composer.changedFloat(pitchPx);
                Object rememberedTileOffset = composer.rememberedValue();
                if (pitchChanged || rememberedTileOffset == empty) {
                    rememberedTileOffset = new AddTileOffset(items, pitchPx);
                    composer.updateRememberedValue(rememberedTileOffset);
                }
                Function1 tileOffset = (Function1) rememberedTileOffset;
                ModifierChain tileModifier = androidx.compose.foundation.layout.b.c(
                        LayoutModifiers.offset(Modifiers.empty, tileOffset), slotDp);
                MediaGridKt.addTile(onAdd, tileModifier, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-639478886);
                composer.end(false);
            }
            // Closes the layout node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
