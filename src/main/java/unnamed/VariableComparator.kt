package unnamed

/**
 * The orderings of the plate calculator, chosen by kind: 3 lists bars heaviest first, 4 lists
 * plates heaviest first (the search and the counts follow that order), 6 puts the search node with
 * the least missing weight first, and of two equal ones the one with fewer plates; 26 puts the
 * earliest-starting workout first (workout reminders).
 */
class VariableComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3 -> ((b as Bar).kilograms ?: 0.0).compareTo((a as Bar).kilograms ?: 0.0)
        4 -> (b as ExerciseTypeEnum).weight.compareTo((a as ExerciseTypeEnum).weight)
        6 -> compareValuesBy(a as PlateSearchNode, b as PlateSearchNode, { it.remainder }, { it.depth })
        26 -> compareValues((a as Workout).startDate, (b as Workout).startDate)
        else -> throw IllegalArgumentException("Unknown comparator kind $kind")
    }
}
