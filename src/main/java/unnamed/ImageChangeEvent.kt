package unnamed

/** An image of the edited exercise changed from previous to current (SuspendLambdaTask 20 emits it to ExerciseEditViewModel.imageEvents). */
data class ImageChangeEvent(val previous: ImageRef?, val current: ImageRef?)
