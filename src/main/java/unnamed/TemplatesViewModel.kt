/*
 * Builds the template screen's row list and publishes it through templatesFlow. Any change from
 * the workout store or the settings store reruns loadTemplates. In folder mode it lays out folders
 * with their templates; when searchText is set, it lists matching templates from every folder
 * instead. Dismissing an item deletes the template and queues the unique "pr" work, while renaming
 * writes the new name straight to the repository. buildRow formats one template for both modes.
 */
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
    val settings: TypedWrapper
) : BaseViewModel(), TemplateActions {

    /**
     * Null selects the folder layout; any other value switches loadTemplates to a case-insensitive
     * search over all templates.
     */
    var searchText: String? = null
    val database: RealmLookup = database
    val templatesFlow = MutableStateFlow(emptyList<Any>())
    val templatesState = templatesFlow.asStateFlow()

    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventBuffer = eventChannel.receiveAsFlow()

    /**
     * Both observers rerun loadTemplates on every change, and the direct call at the end fills the
     * list once up front instead of waiting for the first change.
     */
    init {
        val workoutsJob = database.observeWorkouts(ViewModelScopes.scopeOf(this),
            (suspend { loadTemplates() }) as Function1<*, *>
        )

        addCloseable(ExecutorCloser(workoutsJob, 3))

        val settingsJob = settingsStore.launchObserver(ViewModelScopes.scopeOf(this),
            (suspend { loadTemplates() }) as Function1<*, *>
        )
        addCloseable(ExecutorCloser(settingsJob, 2))

        loadTemplates()
    }

    override fun onItemDismissed(workout: Workout) {
        (database as WorkoutRepository).deleteTemplate(workout.id)
        // KEEP leaves an already queued or running "pr" job in place and drops this request, so
        // quick successive dismissals don't pile up jobs.
        WorkManager.getInstance(context).enqueueUniqueWork("pr", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(PRWorker::class.java).build())
    }

    override fun onNoteSubmitted(workout: Workout, value: String) {
        (database as WorkoutRepository).updateTemplateName(workout.id, value)
    }

    override fun isOnline(): Boolean {
        return settings.canAddWorkout()
    }

    // build list of templates in current folder
    fun loadTemplates() {
        val rows = if (searchText == null) {
            // if globalFolder not visible, only show user content
            val showGlobal = DefaultPreferences.get(context)
                .getBoolean("globalFolderVisible", true)

            val list = ArrayList<Any>()
            val repository = database as WorkoutRepository

            val templates = (repository.getWorkoutsWithReminders() as List<Workout>).filter { it.status != DayStatusType.COMPLETE }

            // Each summary lists up to three groups, one line each. With five groups, the fourth
            // pass appends the "n more" text with 5 - 3 = 2 and stops. Every summarised workout
            // needs a startDate, or the !! throws.
            val workoutSummaries = templates.map { yx ->
                val builder = StringBuilder()
                var i = 0

                // at most three exercises, the rest is summarised
                for (entry in yx.setGroups as List<ExerciseGroup>) {
                    if (i == 3) {
                        builder.append(context.getString(R.string.n_more_exercise_parenthesis_format, yx.setGroups.size - 3))
                        break
                    }

                    val setCount = entry.cellSets.size
                    val exercise = entry.exerciseRef?.get() as Exercise?
                    builder.append(context.getString(R.string.template_exercise_format, setCount, exercise?.getLocalizedName() ?: context.getString(R.string.exercise_unknown_name)))
                    builder.append("\n")
                    i++
                }

                val exerciseList = builder.toString()

                WorkoutSummary(
                    yx.id,
                    yx.getName(),
                    exerciseList,
                    yx.startDate!!,
                    yx.status
                )
            }

            list.add(HeaderItem(ArrayList(workoutSummaries)))

            val folders = workoutRepo.folders()
            val b5 = ArrayList<Folder>()

            // With globalFolderVisible off, every global folder is dropped here, including the
            // example folder if it is flagged global.
            b5.addAll(folders.toList().filter { if (!showGlobal) { !(it.isGlobal) } else { true } })

            // own and example folders go to the end of the list
            val b = b5.indexOfFirst { it.id == "my-templates" }
            // Moving my-templates first and example-templates second leaves them as the last two
            // entries: [my-templates, X, example-templates, Y] becomes [X, Y, my-templates,
            // example-templates].
            if (b >= 0) {
                val myTemplates = b5.removeAt(b)
                b5.add(myTemplates)
            }
            val c = b5.indexOfFirst { it.id == "example-templates" }
            if (c >= 0) {
                val exampleTemplates = b5.removeAt(c)
                b5.add(exampleTemplates)
            }

            // Global folders other than example-templates are never shown, whatever the
            // preference.
            val d = b5.toList().filter { !(it.isGlobal) || it.id == "example-templates" }

            for (d5 in d) {
                val t = d5.name

                val a = d5.id
                val englishName = t["en"]
                // The type is chosen from the English name, not the id, so a folder whose English
                // name matches neither text becomes CUSTOM.
                val libraryType = when {
                    englishName == "My Templates" -> ExerciseType.NO_FOLDER
                    englishName == "Example Templates" -> ExerciseType.GLOBAL
                    else -> ExerciseType.CUSTOM
                }

                val e = repository.getFolderWorkouts(a) as List<Workout>

                // localised folder title
                val title = pickLocalized(t) ?: ""

                // The header carries the full template count even when the folder is collapsed and
                // its rows are left out.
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
            val v = (database as WorkoutRepository).getTemplatesQuery().findAll()
            val b = v.map { realm -> MiscUtilKt.toWorkoutDefault(realm as WorkoutRealm) }

            // Archived templates are dropped before matching. The search hits either the template
            // name or the joined exercise text, ignoring case, so "bench" matches "Bench Press".
            val visible = b.toList().filter { !it.isArchived }
            val c = visible.map { yx -> buildRow(yx, yx.folderId) }
                .map { ex -> SetRow.copyDefault(ex, null, searchText, 255) }

            c.filter { it.templateName.contains(searchText!!, true) || it.exercises.contains(searchText!!, true) }
        }
        // Assigning the value publishes the new list; StateFlow skips the emission when the new
        // list equals the old one.
        templatesFlow.value = rows
    }

    fun buildRow(
        workout: Workout, folder: String
    ): SetRow {
        // One line per set group, joined with newlines; a workout with no groups gives an empty
        // string.
        val exerciseCompleteString = workout.setGroups.joinToString(
            "\n",
            transform = LambdaDispatcher2(this, 22) as (Any?) -> CharSequence
        )
        val exerciseAverageString = workout.notes.joinToString("\n")

        val date = (database as WorkoutRepository).getLastWorkoutDate(workout.id)

        return SetRow(workout.id, workout.getName(), exerciseCompleteString,
            exerciseAverageString, date, workout.isGlobal, !workout.isGlobal, folder, null)
    }
}
