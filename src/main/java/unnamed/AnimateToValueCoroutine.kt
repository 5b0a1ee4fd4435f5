/*
 * Moves the animatable's current value, read from its e state as nv1, toward targetValue, and does
 * nothing when nv1.b finds the two equal. When animate is false, or no spec is chosen, the target
 * goes straight to animatable.d. Otherwise ng.a gets one of the m12 specs.
 */
package unnamed

suspend fun animateToValue(animatable: ng, targetValue: Float, animate: Boolean, spec: de0, velocity: dm3?) {
    val currentValueDp = (animatable.e.value as nv1).s
    
    if (!nv1.b(currentValueDp, targetValue)) {
        if (!animate) {
            val newDp = nv1(targetValue)
            animatable.d(newDp)
        } else {
            val currentValueDp2 = (animatable.e.value as nv1).s
            
            // Sorts the current value: 0 gives g06 and a value equal to spec.a gives za3. Any
            // other value leaves this null, so with no velocity the target goes to d. Example:
            // current 0 and velocity null give g06, and then m12.b.
            var defaultAnimationSpec: Any? = null
            if (nv1.b(currentValueDp2, 0.0f)) {
                defaultAnimationSpec = g06(0L)
            } else if (nv1.b(currentValueDp2, spec.a)) {
                defaultAnimationSpec = za3()
            } else if (nv1.b(currentValueDp2, 0.0f)) {
                defaultAnimationSpec = gq2()
            }
            
            val spring = m12.a
            val fastSpring = m12.b
            
            // A velocity of one of the four listed types picks m12.a whatever the current value
            // is. A velocity of any other type gives null, so the target goes to d without
            // animation.
            val oldDefaultSpec = if (velocity != null) {
                if (velocity is g06 || velocity is tw1 || velocity is za3 || velocity is gq2) {
                    spring
                } else {
                    null
                }
            } else if (defaultAnimationSpec is g06 || defaultAnimationSpec is tw1) {
                fastSpring
            } else if (defaultAnimationSpec is za3) {
                m12.c
            } else if (defaultAnimationSpec is gq2) {
                fastSpring
            } else {
                null
            }

            val targetDp = nv1(targetValue)
            if (oldDefaultSpec != null) {
                ng.a(animatable, targetDp, oldDefaultSpec)
            } else {
                animatable.d(targetDp)
            }
        }
    }
}
