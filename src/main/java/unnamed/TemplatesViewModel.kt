package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import io.sydarix.data.workouts.WorkoutRealm
import io.sydarix.strong.R
import io.sydarix.strong.pr.PRWorker

class TemplatesViewModel(
    database: WorkoutRepository,
    settingsStore: SettingsStore,
    val workoutRepo: WidgetRepository,
    val context: Context,
    val settings: ParsedListQuery
) : BaseViewModel(), TemplateActions {

    var searchText: String? = null
    val database: WorkoutStore = database
    val templatesFlow = MutableStateFlow(emptyList<Any>())
    val templatesState = templatesFlow.asStateFlow()

    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventBuffer = eventChannel.receiveAsFlow()

    init {
        val workoutsJob = database.launchObserver(ViewModelScopes.scopeOf(this),
            SuspendTaskLambda(
                this,
                null,
                1
            )
        )

        closeables.add(FlowCollectorWrapperA(workoutsJob, 3))

        val settingsJob = settingsStore.launchObserver(ViewModelScopes.scopeOf(this),
            SuspendTaskLambda(
                this,
                null,
                0
            )
        )
        closeables.add(ExecutorCloser(settingsJob, 2))

        // The first list is built right away rather than waiting for an observer.
        loadTemplates()
    }

    override fun onItemDismissed(workout: Workout) {
        (database as WorkoutRepository).applyChange(workout.id)
        // Unique work named "pr" with KEEP, so a request made while one is pending adds no second
        // job.
        WorkManager.getInstance(context).enqueueUniqueWork("pr", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(PRWorker::class.java).build())
    }

    override fun onNoteSubmitted(workout: Workout, value: String) {
        (database as WorkoutRepository).update(workout.id, value)
    }

    override fun isOnline(): Boolean {
        return settings.optionEnabled()
    }

    // build list of templates in current folder
    fun loadTemplates() {
        // With no folder open the list is grouped by folder; otherwise it is a flat list of every
        // non-archived template.
        val rows = if (searchText == null) {
            // if globalFolder not visible, only show user content
            val showGlobal = Objects2.preferences(context)
                .getBoolean("globalFolderVisible", true)

            val list = ArrayList<Any>()
            val repository = database as WorkoutRepository

            // Completed workouts are left out of the header.
            val templates = repository.workouts().filter { it.status() != DayStatusType.COMPLETE }

            val workoutSummaries = templates.map { yx ->
                val builder = StringBuilder()
                var i = 0

                // at most three exercises, the rest is summarised
                for (entry in yx.exercises) {
                    // From the fourth exercise on, the rest is summarised as a count, e.g. 5
                    // exercises give 3 lines plus a count of 2.
                    if (i == 3) {
                        builder.append(context.getString(R.string.n_more_exercise_parenthesis_format, yx.exercises.size - 3))
                        break
                    }

                    val setCount = entry.sets().size
                    val exercise = entry.exerciseRef?.resolve() as Exercise?
                    builder.append(context.getString(R.string.template_exercise_format, setCount, exercise!!.displayName()))
                    builder.append("\n")
                    i++
                }

                val exerciseList = builder.toString()

                WorkoutSummary(
                    yx.id,
                    yx.title(),
                    exerciseList,
                    yx.sortKey!!,
                    yx.status()
                )
            }

            list.add(HeaderItem(workoutSummaries))

            val folders = workoutRepo.folders()
            val b5 = ArrayList<Folder>()

            // Global folders are dropped when globalFolderVisible is false.
            b5.addAll(folders.toList().filter { if (!showGlobal) { !(it.isGlobal) } else { true } })

            // own and example folders go to the end of the list
            val b = b5.indexOfFirst { it.id == "my-templates" }
            if (b >= 0) {
                val myTemplates = b5.removeAt(b)
                b5.add(myTemplates)
            }
            val c = b5.indexOfFirst { it.id == "example-templates" }
            if (c >= 0) {
                val exampleTemplates = b5.removeAt(c)
                b5.add(exampleTemplates)
            }

            // Of the global folders only example-templates is ever listed, even when
            // globalFolderVisible is true.
            val d = b5.toList().filter { !(it.isGlobal) || it.id == "example-templates" }

            for (d5 in d) {
                val t = d5.names

                val a = d5.id
                val englishName = t["en"]
                val libraryType = when {
                    // The type is keyed on the English name, not on the folder id.
                    englishName == "My Templates" -> ExerciseType.NO_FOLDER
                    englishName == "Example Templates" -> ExerciseType.GLOBAL
                    else -> ExerciseType.CUSTOM
                }

                val e = repository.templatesInFolder(a)

                // localised folder title
                val title = Localization.localized(t) as String? ?: ""

                list.add(
                    ExerciseHeaderRow(d5.id, title, libraryType, e.size.toLong(), d5.collapsed)
                )

                // Hide templates if collapsed
                if (!d5.collapsed) {
                    if (e.isEmpty()) {
                        // Add no items card
                        list.add(EmptyFolder(a))
                    } else {
                        for (yx in e) {
                            list.add(buildRow(yx, a))
                        }
                    }
                }
            }
            list
        } else {
            val v = (database as WorkoutRepository).templateQuery().findAll()
            val b = v.map { realm -> Mappers.toRecord(realm as WorkoutRealm) }

            val visible = b.toList().filter { !it.archived }
            val c = visible.map { yx -> buildRow(yx, yx.folderId) }
                .map { ex -> SetRow.copyDefault(ex, null, searchText, 255) }

            Filters.search(c, searchText!!, SelectorLambda(1), SelectorLambda(2))
        }
        // Both branches publish through the same state flow, replacing the previous list.
        templatesFlow.value = rows
    }

    fun buildRow(
        workout: Workout, folder: String
    ): SetRow {
        val exerciseCompleteString = workout.exercises.joinToString(
            "\n",
            transform = MappingLambda(this, 22)
        )
        val exerciseAverageString = workout.summaryLines.joinToString("\n")

        val date = (database as WorkoutRepository).lastPerformed(workout.id)

        // readOnly is passed together with its negation, so a row is editable exactly when it is
        // not read-only.
        return SetRow(workout.id, workout.title(), exerciseCompleteString,
            exerciseAverageString, date, workout.readOnly, !workout.readOnly, folder, null)
    }
}
