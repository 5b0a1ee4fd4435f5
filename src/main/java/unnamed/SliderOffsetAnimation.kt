/*
 * Animates a slider item's offset along the field's orientation. It builds a fling velocity from
 * size for the current axis, runs the field's animation with a gesture bound to this scope, and
 * writes the converted result back as the item's new offset.
 */
package unnamed

internal suspend fun AnimationScope.animateSliderOffset(
    sliderField: ThirdSourceHandle,
    target: SliderItem,
    size: Long
) {
    val gesture = Gesture(sliderField, this)
    val animation = sliderField.animation
    val start = target.offset
    val orientation = sliderField.orientation
    val velocity =
        sliderField.convert(
            if (orientation == Orientation.Horizontal) {
                FlingVelocity.forHorizontal(size)
            } else {
                FlingVelocity.forVertical(size)
            }
        )
    val value =
        animation.animate(
            gesture,
            velocity
        )
    val converted = sliderField.convert(value)
    // Both branches start from the offset captured before the animation. The animated distance
    // goes in the second argument for horizontal and the third for vertical, and the other axis
    // gets 0.0f.
    target.offset = if (sliderField.orientation == Orientation.Horizontal) {
        FlingVelocity.computeOffset(
            start,
            converted,
            0.0f,
            2
        )
    } else {
        FlingVelocity.computeOffset(
            start,
            0.0f,
            converted,
            1
        )
    }
}
