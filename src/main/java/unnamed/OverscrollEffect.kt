/*
 * Turns drags and flings of a scrolling container into stretches of four edge effects, and reports
 * how much of each drag or fling the edges used. The container size arrives packed as two floats
 * through size, which resizes the effects and releases any stretch. The pointer position in
 * appliedOffset, made relative to the size by relativeOffset, decides where along an edge a pull
 * lands. The compute*Pull methods pull one edge each. applyFling lets stretched edges take
 * velocity before and after performFling. Every visible change goes through invalidate, which
 * writes a never-equal state so the draw modifier redraws.
 */
package unnamed

import android.content.Context
import android.os.Build

/**
 * Drives the platform edge effects of a scrolling container: pulls, flings and their release.
 */
internal class AndroidEdgeEffectOverscrollEffect(
    context: Context,
    private val density: Density,
    color: Long,
    padding: DrawPadding,
) {
    // Packed pointer position; while unspecified, pulls are placed at the container's center
    var appliedOffset: Long = 9205357640488583168L

    /** Edge effects for each side of the container. */
    private val edgeEffects: EdgeEffectHolder = EdgeEffectHolder(context, colorToArgb(color))

    // Written to make the readers of the effect redraw
    private val invalidateTrigger: MutableState<Unit> = MutableState(Unit, EqualityPolicy.neverEqual)

    /**
     * Constant true here, so invalidate writes the trigger on every call.
     */
    val isEnabled: Boolean = true

    /**
     * This class only ever sets it to false, in applyFling after performFling returns.
     */
    var isAbsorbing: Boolean = false

    /** Container size, packed as two floats. A new size resizes every edge effect. */
    var size: Long = 0L
        set(value) {
            // Read before field is overwritten. A first size after an empty one resizes the
            // effects but does not release them.
            val wasZero = sizesEqual(field, 0L)
            val unchanged = sizesEqual(value, field)
            field = value
            if (!unchanged) {
                val width = roundToPixels(Float.fromBits((value shr 32).toInt()))
                // Width goes in the high 32 bits and height in the low 32, each passed through
                // roundToPixels.
                val intSize = (roundToPixels(Float.fromBits((value and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                    (width.toLong() shl 32)
                edgeEffects.size = intSize
                // Top and bottom effects take (width, height).
                edgeEffects.topEffectNullable?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
                edgeEffects.bottomEffectNullable?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
                // Left and right effects take the halves swapped, so a 1080 x 1920 container gives
                // them setSize(1920, 1080).
                edgeEffects.leftEffectNullable?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
                edgeEffects.rightEffectNullable?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
                // Secondary effects, when present, are sized the same way as the primary effect on
                // their side.
                edgeEffects.topSecondaryEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
                edgeEffects.bottomSecondaryEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
                edgeEffects.leftSecondaryEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
                edgeEffects.rightSecondaryEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            }
            // Only a real change of a container that already had a size releases the current
            // stretches.
            if (!wasZero && !unchanged) {
                releaseEffects()
            }
        }

    var pointerId: Long = -1L

    /**
     * PointerTracker receives this effect to follow pointers, and the draw modifier reads
     * edgeEffects.
     */
    val effectModifier: DrawModifier =
        PointerInputModifier(null, null, null, PointerTracker(this, 0)).let { pointerInput ->
            if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectDrawModifier(pointerInput, this, edgeEffects)
            } else {
                // Only below SDK 31 does the draw modifier receive the padding.
                EdgeEffectDrawModifier(pointerInput, this, edgeEffects, padding)
            }
        }

    /**
     * Release all edge effects
     */
    fun releaseEffects() {
        // Only the four primary effects are released; secondary effects are left as they are.
        with(edgeEffects) {
            var needsInvalidate = false
            topEffectNullable?.let {
                it.onRelease()
                // The first effect sets the flag and each later one ORs into it, so one unfinished
                // effect is enough to redraw.
                needsInvalidate = !it.isFinished
            }
            bottomEffectNullable?.let {
                it.onRelease()
                needsInvalidate = !it.isFinished || needsInvalidate
            }
            leftEffectNullable?.let {
                it.onRelease()
                needsInvalidate = !it.isFinished || needsInvalidate
            }
            rightEffectNullable?.let {
                it.onRelease()
                needsInvalidate = !it.isFinished || needsInvalidate
            }
            // Redraw only while some effect still has a release animation running.
            if (needsInvalidate) { invalidate() }
        }
    }

    suspend fun applyFling(
        velocity: Long,
        performFling: suspend (Long) -> Velocity,
    ) {
        // With no container size there is nothing to stretch, so the whole velocity goes to the
        // fling.
        if (isSizeEmpty(size)) {
            performFling(velocity)
            return
        }
        // Stretched edges first take the part of the velocity that relaxes them
        val consumed = velocityOf(
            if (EdgeEffectHolder.isStretched(edgeEffects.leftEffectNullable) && velocityX(velocity) < 0f) {
                // A stretched left edge with leftward velocity lets absorbToRelax take part of the
                // x velocity while it relaxes. The right and bottom cases negate the velocity
                // going in and the result coming out, so the helper always sees a negative value.
                absorbToRelax(edgeEffects.getOrCreateLeftEffect(), velocityX(velocity), Float.fromBits((size shr 32).toInt()), density)
            } else if (EdgeEffectHolder.isStretched(edgeEffects.rightEffectNullable) && velocityX(velocity) > 0f) {
                -absorbToRelax(edgeEffects.getOrCreateRightEffect(), -velocityX(velocity), Float.fromBits((size shr 32).toInt()), density)
            } else {
                0f
            },
            if (EdgeEffectHolder.isStretched(edgeEffects.topEffectNullable) && velocityY(velocity) < 0f) {
                absorbToRelax(edgeEffects.getOrCreateTopEffect(), velocityY(velocity), Float.fromBits((size and 0xffffffffL).toInt()), density)
            } else if (EdgeEffectHolder.isStretched(edgeEffects.bottomEffectNullable) && velocityY(velocity) > 0f) {
                -absorbToRelax(edgeEffects.getOrCreateBottomEffect(), -velocityY(velocity), Float.fromBits((size and 0xffffffffL).toInt()), density)
            } else {
                0f
            }
        )
        // Any velocity taken by the edges changed their stretch, so redraw.
        if (consumed != 0L) {
            invalidate()
        }
        // Example: x velocity -800, with a stretched left edge and absorbToRelax returning -300,
        // leaves -500 for performFling.
        val remaining = velocityMinus(velocity, consumed)
        val flingConsumed = performFling(remaining)
        // This is the velocity that neither the edges nor performFling used.
        val left = velocityMinus(remaining, flingConsumed.packedValue)
        isAbsorbing = false
        // Positive leftover x velocity is absorbed by the left edge. Negative leftover goes to the
        // right edge, turned positive.
        if (velocityX(left) > 0f) {
            val effect = edgeEffects.getOrCreateLeftEffect()
            val absorbed = roundToPixels(velocityX(left))
            // Below SDK 31 an effect that is still animating is not given a new absorb.
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (velocityX(left) < 0f) {
            val effect = edgeEffects.getOrCreateRightEffect()
            val absorbed = -roundToPixels(velocityX(left))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // The y axis follows the same rule: the top edge takes positive velocity and the bottom
        // edge takes negative.
        if (velocityY(left) > 0f) {
            val effect = edgeEffects.getOrCreateTopEffect()
            val absorbed = roundToPixels(velocityY(left))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (velocityY(left) < 0f) {
            val effect = edgeEffects.getOrCreateBottomEffect()
            val absorbed = -roundToPixels(velocityY(left))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Ends by releasing every primary edge, which also redraws while any of them is
        // unfinished.
        releaseEffects()
    }

    /**
     * Pointer position relative to the container size, packed as two floats.
     */
    val relativeOffset: Long get() {
        var position = appliedOffset
        // The top bit of each 32-bit half is masked off before comparing with the unspecified
        // marker. While no pointer position is set, the pull point falls back to the center.
        if ((0x7fffffff7fffffffL and position) == 9205357640488583168L) {
            position = sizeCenter(size)
        }
        // Example: a pointer at (540, 480) in a 1080 x 1920 container gives (0.5, 0.25).
        val x = Float.fromBits((position shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    fun invalidate() {
        if (isEnabled) {
            // neverEqual makes every write, even of the same Unit, notify readers.
            invalidateTrigger.value = Unit
        }
    }

    // True while any edge effect is still stretched
    fun isInProgress(): Boolean {
        val top = edgeEffects.topEffectNullable
        // Below SDK 31 the distance is taken as 0, so an existing effect never counts as in
        // progress there.
        if (top == null || (if (Build.VERSION.SDK_INT >= 31) edgeEffectDistance(top) else 0f) == 0f) {
            val bottom = edgeEffects.bottomEffectNullable
            if (bottom == null || (if (Build.VERSION.SDK_INT >= 31) edgeEffectDistance(bottom) else 0f) == 0f) {
                val leftEffect = edgeEffects.leftEffectNullable
                if (leftEffect == null || (if (Build.VERSION.SDK_INT >= 31) edgeEffectDistance(leftEffect) else 0f) == 0f) {
                    val rightEffect = edgeEffects.rightEffectNullable
                    if (rightEffect == null || (if (Build.VERSION.SDK_INT >= 31) edgeEffectDistance(rightEffect) else 0f) == 0f) {
                        return false
                    }
                }
            }
        }
        // Reached as soon as one existing effect has a non-zero distance.
        return true
    }

    /**
     * Pulls the bottom edge by the y part of delta, as a fraction of the height with the sign
     * flipped. The pull lands at 1 minus the pointer's relative x.
     */
    fun computeBottomPull(delta: Long): Float {
        val positionX = Float.fromBits((relativeOffset shr 32).toInt())
        val deltaBits = (delta and 0xffffffffL).toInt()
        val pull = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.getOrCreateBottomEffect()
        var consumedPull = -pull
        val displacement = 1f - positionX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            // On SDK 31 and above, the value returned by pullEdgeEffectDistance replaces the pull.
            // Below that, onPull is called and the requested pull counts in full.
            consumedPull = pullEdgeEffectDistance(effect, consumedPull, displacement)
        } else {
            effect.onPull(consumedPull, displacement)
        }
        val consumed = Float.fromBits((0xffffffffL and size).toInt()) * -consumedPull
        // Once the effect is flat, the result is height times the applied pull. Example: height
        // 1000 and delta y -50 give a pull of 0.05 and a result of -50. While the effect stays
        // stretched, the whole delta is reported instead.
        if ((if (sdk >= 31) edgeEffectDistance(effect) else 0f) == 0f) {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * The left edge uses the same scheme on the x axis, with no sign flip. The pull lands at 1
     * minus the pointer's relative y.
     */
    fun computeLeftPull(delta: Long): Float {
        val positionY = Float.fromBits((relativeOffset and 0xffffffffL).toInt())
        val deltaBits = (delta shr 32).toInt()
        var pull = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateLeftEffect()
        val displacement = 1f - positionY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pull = pullEdgeEffectDistance(effect, pull, displacement)
        } else {
            effect.onPull(pull, displacement)
        }
        val consumed = Float.fromBits((size shr 32).toInt()) * pull
        if ((if (sdk >= 31) edgeEffectDistance(effect) else 0f) == 0f) {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * The right edge takes the x delta with its sign flipped. The pull lands at the pointer's
     * relative y unchanged.
     */
    fun computeRightPull(delta: Long): Float {
        val positionY = Float.fromBits((relativeOffset and 0xffffffffL).toInt())
        val deltaBits = (delta shr 32).toInt()
        val pull = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateRightEffect()
        var consumedPull = -pull
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            consumedPull = pullEdgeEffectDistance(effect, consumedPull, positionY)
        } else {
            effect.onPull(consumedPull, positionY)
        }
        val consumed = Float.fromBits((size shr 32).toInt()) * -consumedPull
        if ((if (sdk >= 31) edgeEffectDistance(effect) else 0f) == 0f) {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * The top edge takes the y delta with no sign flip. The pull lands at the pointer's relative x
     * unchanged.
     */
    fun computeTopPull(delta: Long): Float {
        val positionX = Float.fromBits((relativeOffset shr 32).toInt())
        val deltaBits = (delta and 0xffffffffL).toInt()
        var pull = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.getOrCreateTopEffect()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            pull = pullEdgeEffectDistance(effect, pull, positionX)
        } else {
            effect.onPull(pull, positionX)
        }
        val consumed = Float.fromBits((size and 0xffffffffL).toInt()) * pull
        if ((if (sdk >= 31) edgeEffectDistance(effect) else 0f) == 0f) {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }


}
