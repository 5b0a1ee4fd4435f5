package unnamed

/**
 * An exercise as the new/edit exercise screen edits it: the fields of ExerciseRealm the screen
 * shows. ExerciseRecordRepository reads and writes it.
 */
data class ExerciseRecord(
    val id: String,
    val name: String = "",
    val note: String = "",
    val description: String = "",
    val category: ExerciseCategory = ExerciseCategory.DEFAULT,
    val tag: TagRef? = null,
    val picture: String? = null,
    val hidden: Boolean = false,
    val global: Boolean = false,
)
