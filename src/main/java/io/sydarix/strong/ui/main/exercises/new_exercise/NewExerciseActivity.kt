/*
 * Hosts the screen for creating or editing an exercise. It is built from hand-bound views plus two
 * Compose surfaces: the main form and a busy overlay. onCreate resolves the exercise id and mode,
 * from saved state first and otherwise from the intent, then wires views, text watchers and click
 * handlers into ExerciseEditViewModel, which owns the form state. Pickers, the camera and the
 * cropper report back through activity-result launchers that feed media or a cropped picture into
 * the view model. The transfer picker returns through onActivityResult. The injection component is
 * created lazily, attached in onCreateComponents, read during injection and cleared in onDestroy.
 */
package io.sydarix.strong.ui.main.exercises.new_exercise

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.ui.log_workout.AddExerciseActivity

import kotlinx.coroutines.launch

import unnamed.ActivityNewExerciseBinding
import unnamed.BaseActivity
import unnamed.ChoiceDialog
import unnamed.ComponentManager
import unnamed.ConfirmDialog
import unnamed.NewExerciseCallbacks
import unnamed.ImageCropOptions
import unnamed.ImageCropArgs
import unnamed.CropShape
import unnamed.ExerciseCategory
import unnamed.Exercise
import unnamed.ExerciseEditViewModel
import unnamed.ExerciseMeasurementRepository
import unnamed.ExerciseMode
import unnamed.TagRef
import unnamed.HasComponent
import unnamed.HeaderBinding
import unnamed.NewExerciseActivityInjector
import unnamed.NewExerciseBackCallback
import unnamed.NewExerciseCallback
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import unnamed.Present
import unnamed.ResultContract
import unnamed.ScreenStateHolder
import unnamed.ViewModelFactories
import unnamed.ComposeViewContent
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.UIUtil
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.formatTagName
import unnamed.labelRes

class NewExerciseActivity :
  BaseActivity(),
  View.OnClickListener,
  HasComponent {
  @Volatile
  var activityComponentManager: ComponentManager? = null
  val componentManagerLock = Any()
  /**
   * Guards the context-available listener so inject runs once per activity instance, even if the
   * listener fires again.
   */
  @JvmField var injected: Boolean = false

  lateinit var binding: ActivityNewExerciseBinding
  var changed: Boolean = false
  lateinit var exerciseId: String
  lateinit var allTags: List<TagRef>
  var toast: Toast? = null
  @JvmField var photoUri: Uri? = null
  @JvmField var cropResultUri: Uri? = null

  init {
    // In androidx ComponentActivity this listener fires during super.onCreate. onCreateComponents
    // calls super.onCreate, so injection is complete before the view model or views are touched.
    addOnContextAvailableListener {
      if (!injected) {
        injected = true
        (generatedComponent() as NewExerciseActivityInjector).inject(this)
      }
    }
  }

  /**
   * Created through defaultViewModelProviderFactory, which is overridden at the end of the class.
   */
  val viewModel: ExerciseEditViewModel by viewModels()
  val showMenuItem: Boolean = true
  var screenState: ExerciseMode = ExerciseMode.NEW_EXERCISE

  /**
   * stateHolder and pendingTagState are passed into NewExerciseScreen, so the activity and the
   * Compose form share the same state objects.
   */
  val stateHolder = ScreenStateHolder()
  /**
   * Starts true, so BusyOverlay renders busy on first composition. The overlay reads
   * isLoading.value, so a change recomposes it.
   */
  val isLoading = mutableStateOf(true)
  val pendingTagState = mutableStateOf<TagRef?>(null)
  val backCallback = NewExerciseBackCallback(false)

  @JvmField
  val pickImageLauncher =
    registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
      if (uri != null) {
        // When the resolver reports no MIME type for the picked item, the media is added as
        // "video/mp4".
        viewModel.addMedia(contentResolver.openInputStream(uri), contentResolver.getType(uri) ?: "video/mp4")
      }
    }

  /**
   * The photo is added to the media only if photoUri was set before the camera was launched.
   * Otherwise the result is dropped.
   */
  @JvmField
  val takePhotoLauncher =
    registerForActivityResult(ResultContract<Boolean>(6.toByte())) { saved: Boolean ->
      if (saved) {
        photoUri?.let {
          viewModel.addMedia(contentResolver.openInputStream(it), "image/jpeg")
        }
      }
    }

  /**
   * Receives the cropper's output. The uri is kept in cropResultUri, the same field
   * exercisePickerLauncher reads after a capture, and only its path string goes to the view model.
   */
  val cropLauncher =
    registerForActivityResult(ResultContract(12.toByte())) { uri: Uri? ->
      if (uri != null) {
        cropResultUri = uri
        viewModel.updatePicture(uri.path)
      }
    }

  /** A picture picked from the gallery for the exercise's image goes to the crop. */
  @JvmField
  val permissionLauncher =
    registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
      if (uri != null) {
        startCrop(uri)
      }
    }

  /** A photo taken for the exercise's image (into cropResultUri) goes to the crop. */
  @JvmField
  val exercisePickerLauncher =
    registerForActivityResult(ResultContract<Boolean>(6.toByte())) { saved: Boolean ->
      if (saved) {
        cropResultUri?.let {
          startCrop(it)
        }
      }
    }

  public companion object {
    public const val INITIAL_INDEX: Int = 0
  }

  /**
   * Dispatches by view identity against the bound views. Every listener registered in onCreate
   * with this activity lands here.
   */
  override fun onClick(v: View) {
    when (v) {
      binding.categoryText -> {
        // The dialog items are built from this same entries array, so a selected position indexes
        // straight back into categories. The current equipment's ordinal preselects its row.
        val categories = ExerciseCategory.entries.toTypedArray()
        val title: String = getString(R.string.new_exercise__category)
        val okText = getString(R.string.all__ok)
        val items = categories.map { getString(it.labelRes()) }.toTypedArray()
        val checkedItem = viewModel.state.value.primaryEquipment.ordinal

        val dialog =
          ChoiceDialog.newInstance(
            title = title,
            message = okText,
            items = items,
            checkedItem = checkedItem,
          )

        dialog.onClick = { _, which ->
          viewModel.updateType(categories[which])
        }

        // The categoryText and tagText branches both show their dialog under the tag "category".
        dialog.show(supportFragmentManager, "category")
      }

      binding.hideButton -> {
        val dialog =
          ConfirmDialog.newInstance(
            title = getString(R.string.new_exercise__hide_dialog_title, viewModel.state.value.name),
            message = getString(R.string.new_exercise__hide_dialog_message),
            primary = getString(R.string.new_exercise__button_hide),
            secondary = getString(R.string.all__cancel),
          )
        // The confirm stores the exercise hidden and closes the form (NewExerciseCallbacks 0).
        dialog.listener = NewExerciseCallbacks(this, dialog, 0)
        dialog.show(supportFragmentManager, "hideExerciseDialog")
      }

      binding.resetButton -> {
        val dialog =
          ConfirmDialog.newInstance(
            title = getString(R.string.new_exercise__reset_title),
            message = getString(R.string.new_exercise__reset_message, viewModel.state.value.name),
            primary = getString(R.string.new_exercise__reset_confirm),
            secondary = getString(R.string.all__cancel),
          )
        // Written into the fragment's arguments after newInstance and before show, so it is
        // present when the dialog builds itself.
        dialog.requireArguments().putBoolean("wide", true)
        // -1 is DialogInterface.BUTTON_POSITIVE. Only the confirm button resets; cancel or
        // dismissal leaves the exercise unchanged.
        dialog.onClick = { action, _ ->
          if (action == -1) {
            viewModel.resetToDefaults()
          }
        }
        dialog.show(supportFragmentManager, "resetToDefaultsDialog")
      }

      binding.transferButton -> {
        val exerciseId = exerciseId
        val type = viewModel.state.value.primaryEquipment

        // Opens the picker filtered to this exercise's equipment type, with this exercise excluded
        // so it cannot be picked as its own source. Request code 200 is the one onActivityResult
        // checks.
        val intent =
          Intent(this, AddExerciseActivity::class.java)
            .putExtra("key_transfer_exercise_data", true)
            .putExtra("key_filter_exercise_type", type)
            .putExtra("key_exclude_exercise_unique_id", exerciseId)
        startActivityForResult(intent, 200)
      }

      binding.unhideButton -> {
        val viewModel = viewModel
        // Builds a copy of the currently loaded exercise and writes it back through the
        // repository. It then reloads by id in the current mode, so the form shows the stored
        // record rather than the stale in-memory one.
        val exercise = Exercise.`copy$default`(viewModel.exercise, null, null, false, null, null, null, null, null, 4095 - 16)
        ExerciseMeasurementRepository.insertArray(viewModel.exerciseRepository, arrayOf(exercise))
        viewModel.loadExercise(exercise.id, viewModel._state.value.mode)
      }

      binding.helpHeader.helpButton -> {
        val dialog =
          ConfirmDialog.newInstance(
            title = getString(R.string.new_exercise__help_title),
            message = getString(R.string.new_exercise__help_message),
            primary = getString(R.string.all__ok),
            secondary = "",
          )
        dialog.show(supportFragmentManager, "HelpInstructions")
      }

      binding.tagText -> {
        // The tag is read only when tracking is Present. Otherwise tag is null, index is -1, and
        // the "None" row ends up checked.
        val present = viewModel.state.value.tracking as? Present<*>
        val tag = present?.value as TagRef?
        val index =
          if (tag != null) {
            // Also -1 when the current tag is not in allTags, which likewise checks "None".
            // allTags is lateinit and set only by the tags collector in onCreate, so this branch
            // needs at least one emission to have arrived.
            allTags.indexOf(tag)
          } else {
            -1
          }
        val title = getString(R.string.all__body_part)
        val okText = getString(R.string.all__ok)
        val items = allTags.map { formatTagName(it.name) }.toMutableList()
        val noneItem = getString(R.string.all__none)
        items.add(0, noneItem)
        val item = items.toTypedArray()
        // The first entry stands for "no tag", so tag positions are shifted by one.
        val checkedItem = index + 1
        val dialog =
          ChoiceDialog.newInstance(
            title = title,
            message = okText,
            items = item,
            checkedItem = checkedItem,
          )
        // Reverses the +1 shift. For example, with allTags [A, B, C] and current tag B, the index
        // is 1 and row 2 is checked. Choosing row 2 gives allTags[1], which is B, and row 0 clears
        // the tag.
        dialog.onClick = { _, which ->
          viewModel.updateTag(if (which == 0) null else allTags[which - 1])
        }
        dialog.show(supportFragmentManager, "category")
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must come first: it runs super.onCreate, which triggers injection, and attaches the
    // component before anything reads the view model.
    onCreateComponents(savedInstanceState)
    // Inflated without a parent. The root is cast to FrameLayout below and passed to
    // setContentView.
    val view = layoutInflater.inflate(R.layout.activity_new_exercise, null, false)

    // Each required view is looked up in turn. The first one missing is logged through m.l, and
    // onCreate returns at once. In that case no content view is set and binding stays
    // uninitialized.
    fun reportMissingView(root: View, id: Int) {
      m.l("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    // The linear layout, app bar layout and activity_new_exercise_text_view are only checked for
    // presence. They are not kept in the binding.
    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.activity_new_exercise_linear_layout) == null) {
      reportMissingView(view, R.id.activity_new_exercise_linear_layout)
      return
    }
    if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) == null) {
      reportMissingView(view, R.id.app_bar_layout)
      return
    }
    val tagText = ViewBindings.findChildViewById<TextView>(view, R.id.tag_text)
    if (tagText == null) {
      reportMissingView(view, R.id.tag_text)
      return
    }
    val hideButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.hide_button)
    if (hideButton == null) {
      reportMissingView(view, R.id.hide_button)
      return
    }
    val resetButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.reset_button)
    if (resetButton == null) {
      reportMissingView(view, R.id.reset_button)
      return
    }
    val unhideButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.unhide_button)
    if (unhideButton == null) {
      reportMissingView(view, R.id.unhide_button)
      return
    }
    val transferButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.transfer_button)
    if (transferButton == null) {
      reportMissingView(view, R.id.transfer_button)
      return
    }
    val editInfoText = ViewBindings.findChildViewById<TextView>(view, R.id.edit_info_text)
    if (editInfoText == null) {
      reportMissingView(view, R.id.edit_info_text)
      return
    }
    val categoryText = ViewBindings.findChildViewById<TextView>(view, R.id.category_text)
    if (categoryText == null) {
      reportMissingView(view, R.id.category_text)
      return
    }
    val editSectionText = ViewBindings.findChildViewById<TextView>(view, R.id.edit_section_text)
    if (editSectionText == null) {
      reportMissingView(view, R.id.edit_section_text)
      return
    }
    val descriptionInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.description_input_2)
    if (descriptionInput == null) {
      reportMissingView(view, R.id.description_input_2)
      return
    }
    val headerView = ViewBindings.findChildViewById<View>(view, R.id.header_view)
    if (headerView == null) {
      reportMissingView(view, R.id.header_view)
      return
    }
    // The header title and help button are searched inside headerView, not the root, and are then
    // wrapped together as helpHeader.
    val headerTitle = ViewBindings.findChildViewById<TextView>(headerView, R.id.header)
    if (headerTitle == null) {
      reportMissingView(headerView, R.id.header)
      return
    }
    val helpButton = ViewBindings.findChildViewById<ImageButton>(headerView, R.id.help_button)
    if (helpButton == null) {
      reportMissingView(headerView, R.id.help_button)
      return
    }
    val helpHeader = HeaderBinding(headerTitle, helpButton, 26.toByte())
    val loadingOverlay = ViewBindings.findChildViewById<ComposeView>(view, R.id.loading_overlay)
    if (loadingOverlay == null) {
      reportMissingView(view, R.id.loading_overlay)
      return
    }
    val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.name_input_2)
    if (nameInput == null) {
      reportMissingView(view, R.id.name_input_2)
      return
    }
    val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.image_container)
    if (imageContainer == null) {
      reportMissingView(view, R.id.image_container)
      return
    }
    val noteInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.note_input)
    if (noteInput == null) {
      reportMissingView(view, R.id.note_input)
      return
    }
    if (ViewBindings.findChildViewById<TextView>(view, R.id.activity_new_exercise_text_view) == null) {
      reportMissingView(view, R.id.activity_new_exercise_text_view)
      return
    }
    val composeContent = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_content)
    if (composeContent == null) {
      reportMissingView(view, R.id.compose_content)
      return
    }
    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
    if (toolbar == null) {
      reportMissingView(view, R.id.toolbar)
      return
    }
    val root = view as FrameLayout
    binding =
      ActivityNewExerciseBinding(
        root,
        tagText,
        hideButton,
        resetButton,
        unhideButton,
        transferButton,
        editInfoText,
        categoryText,
        editSectionText,
        descriptionInput,
        helpHeader,
        loadingOverlay,
        nameInput,
        imageContainer,
        noteInput,
        composeContent,
        toolbar,
      )
    setContentView(root)
    setSupportActionBar(binding.toolbar)

    // Saved state wins on recreation. On a fresh start the intent must carry "keyExerciseId", or
    // the !! throws.
    exerciseId =
      if (savedInstanceState == null || savedInstanceState.getString("keyExerciseId") == null) {
        val intent = intent
        intent.getStringExtra("keyExerciseId")!!
      } else {
        savedInstanceState.getString("keyExerciseId")!!
      }

    // The saved name must match an ExerciseMode constant, or valueOf throws.
    // onSaveInstanceState writes screenState.name, so the value round-trips.
    screenState =
      savedInstanceState
        ?.getString("keyState")
        ?.let { ExerciseMode.valueOf(it) }
        ?: when (exerciseId) {
          "" -> ExerciseMode.NEW_EXERCISE
          else -> ExerciseMode.EDIT_EXERCISE
        }

    binding.transferButton.setOnClickListener(this)
    binding.hideButton.setOnClickListener(this)
    binding.unhideButton.setOnClickListener(this)
    binding.resetButton.setOnClickListener(this)
    binding.categoryText.setOnClickListener(this)
    binding.tagText.setOnClickListener(this)
    binding.helpHeader.helpButton.setOnClickListener(this)
    // The image opens the picture dialog: take a photo, choose one, or remove the current one.
    binding.imageContainer.setOnClickListener { NewExerciseCallback(this, 0).invoke() }
    // Both ComposeViews share this strategy, so each composition is disposed when its view tree's
    // lifecycle owner is destroyed.
    val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    binding.composeContent.setViewCompositionStrategy(strategy)
    ComposeViewContent.set(
      binding.composeContent,
      composableLambdaInstance(-1, true) { composer: Composer, _: Int ->
        NewExerciseScreenKt.AppTheme(
          composableLambdaInstance(-2, true) { inner: Composer, _: Int ->
            NewExerciseScreenKt.NewExerciseScreen(viewModel, stateHolder, pendingTagState, inner, 0)
          },
          composer, 0,
        )
      },
    )

    binding.loadingOverlay.visibility = View.VISIBLE
    binding.loadingOverlay.setViewCompositionStrategy(strategy)
    ComposeViewContent.set(
      binding.loadingOverlay,
      composableLambdaInstance(-3, true) { composer: Composer, _: Int ->
        NewExerciseScreenKt.AppTheme(
          composableLambdaInstance(-4, true) { inner: Composer, _: Int -> NewExerciseScreenKt.BusyOverlay(isLoading.value, inner, 0) },
          composer, 0,
        )
      },
    )

    // EDIT_EXERCISE and any other non-new mode get the edit title.
    binding.toolbar.setTitle(
      when (screenState) {
        ExerciseMode.NEW_EXERCISE -> R.string.new_exercise__screen_title_new
        else -> R.string.new_exercise__screen_title_edit
      },
    )

    binding.helpHeader.titleText.setText(R.string.new_exercise__help_header)
    binding.helpHeader.helpButton.setImageResource(R.drawable.ic_help_outline)

    // In edit mode, category and tag are locked, and the edit section, transfer button and edit
    // info text are shown. In any other mode those three are removed from layout with GONE.
    binding.categoryText.isEnabled = screenState != ExerciseMode.EDIT_EXERCISE
    binding.tagText.isEnabled = screenState != ExerciseMode.EDIT_EXERCISE
    binding.editSectionText.visibility = if (screenState == ExerciseMode.EDIT_EXERCISE) View.VISIBLE else View.GONE
    binding.transferButton.visibility = if (screenState == ExerciseMode.EDIT_EXERCISE) View.VISIBLE else View.GONE
    binding.editInfoText.visibility = if (screenState == ExerciseMode.EDIT_EXERCISE) View.VISIBLE else View.GONE

    // Called on every onCreate, including recreation, with the id and mode resolved above.
    viewModel.loadExercise(exerciseId, screenState)

    // The "name" extra is applied only on a fresh start, so recreation does not push the
    // launch-time name into the view model again.
    if (savedInstanceState == null) {
      intent.getStringExtra("name")
        ?.let {
          viewModel.updateName(it)
        }
    }

    // Registered with this activity as lifecycle owner, so the callback is removed when the
    // activity is destroyed. The toolbar's home action also routes here through
    // onOptionsItemSelected.
    onBackPressedDispatcher.addCallback(this, backCallback)

    // Every text change is forwarded to the view model as a full string. The view model, not the
    // EditTexts, holds the form values.
    binding.nameInput.doAfterTextChanged {
      viewModel.updateName(it.toString())
    }

    binding.noteInput.doAfterTextChanged {
      viewModel.updateNote(it.toString())
    }

    binding.descriptionInput.doAfterTextChanged {
      viewModel.updateDescription(it.toString())
    }

    // Collects for as long as lifecycleScope is active. Each emission replaces allTags wholesale,
    // which the tag dialog reads when opened.
    lifecycleScope.launch {
      viewModel.tags.collect { tags ->
        allTags = tags
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 200 is the request code used for the transfer picker, and -1 is RESULT_OK. Only the first
    // selected exercise is used. The merge runs on the view model.
    if (requestCode == 200 && resultCode == -1) {
      // On a successful result, the picker is required to return a non-null "selected_exercises"
      // list with at least one entry. A null intent, a null list or an empty list throws here.
      val selected = data!!.getStringArrayListExtra("selected_exercises")!!
      val viewModel = viewModel
      val uniqueId: String = selected[0]
      // The transfer runs in viewModelScope, which outlives a configuration change of this
      // activity.
      viewModel.viewModelScope.launch {
        viewModel.transferExerciseData(uniqueId)
      }
    }
  }

  override fun onSaveInstanceState(bundle: Bundle) {
    super.onSaveInstanceState(bundle)
    val exerciseId = exerciseId
    // These keys and values are exactly what onCreate reads back: the id, and the mode's enum name
    // for ExerciseMode.valueOf.
    bundle.putString("keyExerciseId", exerciseId)
    bundle.putString("keyState", screenState.name)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // A single always-shown action saves through the view model. showMenuItem is constant true, so
    // the item is always visible.
    menu.add(R.string.all__save_changes).run {
      isVisible = showMenuItem
      icon =
        getDrawable(R.drawable.ic_chevron_up)!!.run {
          // mutate gives this drawable its own state, so the tint below does not change other
          // users of the same icon resource.
          mutate()
          val value = ThemeUtil.resolveAttribute(this@NewExerciseActivity, R.attr.isLightTheme)
          // The icon is white only when isLightTheme resolves to a boolean false. A true value, or
          // an attribute of another type, gives black.
          setTint(if (value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) Color.WHITE else Color.BLACK)
          this
        }
      setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
      setOnMenuItemClickListener {
        viewModel.save()
        true
      }
    }

    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Home is sent through the back dispatcher after hiding the keyboard, so registered back
    // callbacks such as backCallback handle it. super still runs for every item.
    if (item.itemId == android.R.id.home) {
      UIUtil.hideKeyboard(this)
      onBackPressedDispatcher.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Wraps the source uri with fixed crop settings: an oval shape and JPEG output. The result
   * arrives in cropLauncher, which passes it to updatePicture.
   */
  fun startCrop(uri: Uri) {
    val options =
      ImageCropArgs(
        uri,
        ImageCropOptions(
          CropShape.OVAL,
          true,
          1,
          1,
          Bitmap.CompressFormat.JPEG,
          60,
          300,
          300,
          null,
        ),
      )
    cropLauncher.launch(options, null)
  }

  /**
   * The exercise id travels under "id", and may be null, in the result intent before the activity
   * finishes.
   */
  fun finishWithResult(resultCode: Int, exerciseId: String?) {
    setResult(resultCode, Intent().putExtra("id", exerciseId))
    finish()
  }

  fun showImageSourceDialog(
    onTakePhoto: () -> Unit,
    onChoosePhoto: () -> Unit,
    onRemovePhoto: (() -> Unit)?,
  ) {
    // The remove entry is only offered when a remove action is given.
    val items =
      listOfNotNull(
        getString(R.string.new_exercise__photo_take_new),
        getString(R.string.new_exercise__photo_choose_existing),
        if (onRemovePhoto != null) getString(R.string.all__remove_photo) else null,
      ).toTypedArray<CharSequence>()
    // A row's position selects the action. Position 2 exists only when onRemovePhoto is non-null,
    // so the safe call there only matters if the list is ever built differently.
    MaterialAlertDialogBuilder(this)
      .setItems(items) { _, which ->
        when (which) {
          0 -> onTakePhoto()
          1 -> onChoosePhoto()
          2 -> onRemovePhoto?.invoke()
        }
      }
      .show()
  }

  /**
   * Double-checked locking: the unlocked null check skips the lock once the manager exists, and
   * the second check inside the lock keeps two threads from each creating one.
   */
  fun componentManager(): ComponentManager {
    if (activityComponentManager == null) {
      synchronized(componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = ComponentManager(this)
        }
      }
    }
    return activityComponentManager!!
  }

  /**
   * Runs super.onCreate, then attaches the component. onCreate calls this in place of a direct
   * super.onCreate.
   */
  fun onCreateComponents(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    componentManager().attach()
  }

  override fun generatedComponent(): Any {
    return componentManager().component()
  }

  /**
   * Wraps the default factory, so viewModels() above builds ExerciseEditViewModel through
   * ViewModelFactories instead of the plain default.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

  override fun onDestroy() {
    super.onDestroy()
    // Clears the component manager after super.onDestroy. A later componentManager() call would
    // reuse this same manager, since the field is not reset.
    componentManager().clear()
  }
}
