package unnamed

/** What the exercise editor shows: the exercise as edited so far. */
class EditExerciseState(@JvmField val exercise: Exercise)
