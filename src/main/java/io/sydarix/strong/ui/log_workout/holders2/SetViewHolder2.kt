/*
 * Binds one logged set as a row of equal-width text fields, one per field index, each wired to
 * text watchers, a focus listener and a keyboard action handler that all receive this holder. A
 * checkbox, or a clickable image in its place, marks the set. Checking it plays a short scale
 * pulse and, through setFieldsAlpha, fades the fields' backgrounds out while the row background
 * fades in. Swipe removal goes through onRemoveRequested, which reads item, so item must be bound
 * before any swipe.
 */
package io.sydarix.strong.ui.log_workout.holders2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import io.sydarix.strong.R
import io.sydarix.strong.common.StrongCheckbox
import io.sydarix.strong.common.keyboard.StrongKeyboard
import io.sydarix.strong.ui.log_workout.TextFieldView
import kotlin.jvm.functions.Function2
import unnamed.ActionClickListener2
import unnamed.AlertDialogBuilder
import unnamed.AlertDialogHandle
import unnamed.AnimatorUpdater
import unnamed.BindingViewHolder
import unnamed.CancelClickListener
import unnamed.CellSetData
import unnamed.DateHelper
import unnamed.DialogClickListener2
import unnamed.DismissCallback
import unnamed.TipDialogHost
import unnamed.FieldFocusChangeListener
import unnamed.FieldTextWatcher
import unnamed.LogSetBinding
import unnamed.HolderClickListener
import unnamed.MathUtils
import unnamed.StrongCheckboxListener
import unnamed.SwipeViewHolder
import unnamed.TintedMaterialDialog
import unnamed.WorkoutSyncAction

class SetViewHolder2(
    @JvmField val binding: LogSetBinding,
    fieldCount: Int,
    showCheckbox: Boolean,
    val checkboxMode: Boolean,
    eventListener: TipDialogHost,
    deleteClickListener: Function2<*, *, *>,
    val keyboard: StrongKeyboard
) : BindingViewHolder(binding.root as FrameLayout), SwipeViewHolder {
    /**
     * One TextFieldView per field, in index order; each is added to fieldContainer in the same
     * order, so child position matches the index given to setIndex.
     */
    @JvmField val fieldViews: Array<TextFieldView>
    /**
     * The bound set; being lateinit, any access before assignment, such as onRemoveRequested,
     * throws.
     */
    lateinit var item: CellSetData
    @JvmField var isSelected: Boolean = false
    /** Makes the next bind write the fields' text even into a focused field. */
    @JvmField var forceTextUpdate: Boolean = false
    /** Set by WorkoutSyncAction once a field edit has been written into the cell; nothing reads it here. */
    @JvmField var edited: Boolean = false

    companion object {
        const val ZERO_INDEX = 0
    }

    init {
        fieldViews =
            Array(
                fieldCount,
                { index ->
                    val fieldIndex = index
                    // Only the last index is rightmost, e.g. with fieldCount 3 only index 2; the
                    // flag goes to both the view and its WorkoutSyncAction.
                    val isRightMostField: Boolean = fieldIndex + 1 == fieldCount
                    val fieldView = TextFieldView(itemView.context, null)
                    // Width 0 with weight 1 inside the LinearLayout splits the width evenly among
                    // the fields; -1 is MATCH_PARENT for the height.
                    val params = LinearLayout.LayoutParams(0, -1)
                    params.weight = 1f
                    // Every field after the first gets an 8dp gap on its left, so n fields have
                    // n-1 gaps.
                    if (fieldIndex > 0) {
                        params.leftMargin = MathUtils.roundToInt(DateHelper.dpToPx(8))
                    }
                    fieldView.layoutParams = params
                    fieldView.setIndex(fieldIndex)
                    fieldView.setIsRightmostField(isRightMostField)
                    fieldView.setError(false)
                    // Two watchers, one for the main text and one for the exponent text, share the
                    // view and holder and differ only by the mode byte.
                    fieldView.setTextWatcher(FieldTextWatcher(fieldView, this, 1.toByte()))
                    fieldView.setExponentTextWatcher(FieldTextWatcher(fieldView, this, 0.toByte()))
                    (binding.fieldContainer as LinearLayout).addView(fieldView)
                    fieldView.setOnFocusChangeListener(FieldFocusChangeListener(fieldView, this))
                    // Keyboard events go to WorkoutSyncAction, which gets the same function that
                    // the checkbox click listener below receives.
                    fieldView.setStrongKeyboardEventListener(
                        WorkoutSyncAction(
                            isRightMostField,
                            fieldView,
                            this,
                            deleteClickListener as kotlin.Function2<Any?, Any?, Any?>
                        ) as Function1<unnamed.InputAction, Unit>
                    )
                    fieldView
                }
            )
        // Without a checkbox the image takes its place and becomes the clickable control; with
        // one, the image is hidden and gets no listener.
        if (!showCheckbox) {
            (binding.checkbox as StrongCheckbox).visibility = View.GONE
            (binding.imageView as ImageView).visibility = View.VISIBLE
            binding.imageView.setOnClickListener(
                HolderClickListener(
                    this,
                    2.toByte()
                )
            )
        } else {
            (binding.imageView as ImageView).visibility = View.GONE
            (binding.checkbox as StrongCheckbox).visibility = View.VISIBLE
        }
        DateHelper.setAutoSizePresets(binding.button as MaterialButton, 6, 8, 10, 14)
        binding.button.setOnClickListener(
            ActionClickListener2(
                this,
                eventListener,
                24.toByte()
            )
        )
        DateHelper.setAutoSizePresets(binding.label as TextView, 6, 8, 10, 14)
        (binding.container as FrameLayout).setOnClickListener(HolderClickListener(this, 10.toByte()))
        binding.checkbox.setOnClickListener(
            ActionClickListener2(
                this,
                deleteClickListener,
                25.toByte()
            )
        )
        binding.checkbox.setOnCheckedChangeListener(object : StrongCheckboxListener {
            override fun onCheckedChanged(checkBox: StrongCheckbox, isChecked: Boolean) {
                // Returns before any animation while the row has no layout yet, so a checked state
                // applied before layout neither pulses nor changes the field alpha.
                if (!itemView.isLaidOut) {
                    return
                }
                // Short pulse when the set gets checked
                if (isChecked) {
                    // Scale goes 1.0 to 1.1 and back within 225 ms, decelerating.
                    val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f)
                    scaleAnimator.addUpdateListener(AnimatorUpdater(this@SetViewHolder2, 7.toByte()))
                    scaleAnimator.interpolator = DecelerateInterpolator()
                    scaleAnimator.duration = 225L
                    scaleAnimator.start()
                }
                // Animates setFieldsAlpha through its property name
                val fieldsAnimator = ObjectAnimator.ofFloat(
                    this@SetViewHolder2,
                    "fieldsAlpha",
                    *floatArrayOf(if (isChecked) 1f else 0f, if (!isChecked) 1f else 0f)
                )
                // Checking animates fieldsAlpha from 1 to 0 and unchecking from 0 to 1, both over
                // 225 ms; ObjectAnimator finds setFieldsAlpha by name, so renaming that method
                // stops the fade without a compile error.
                fieldsAnimator.duration = 225L
                fieldsAnimator.start()
            }
        })
    }

    override fun onRemoveRequested() {
        // deleteConfirmation decides per set whether to ask first: when it returns true the dialog
        // is shown and deletion is left to its positive button; otherwise delete runs at once.
        if (item.deleteConfirmation.invoke(item) as Boolean) {
            val builder: AlertDialogBuilder = TintedMaterialDialog(itemView.context, 0)
            builder.setMessage(R.string.logging_delete_set_confirm)
            val alertDialog: AlertDialogHandle = builder.setPositiveButton(
                R.string.logging_delete_set_confirm_yes,
                DialogClickListener2(
                    this,
                    8.toByte()
                )
            ).setNegativeButton(
                R.string.activity_cancel_button,
                CancelClickListener(3.toByte())
            )
            // Set before show() so the listener is present from the moment the dialog appears.
            alertDialog.params.onDismissListener = DismissCallback(this, 1.toByte())
            alertDialog.show()
            return
        }
        item.delete.invoke(item)
    }

    fun setFieldsAlpha(alpha: Float) {
        // Maps 0..1 to 0..255 by truncation, e.g. 0.5 gives 127.
        val alphaInt = (alpha * 255.0f).toInt()
        (binding.container as FrameLayout).background.mutate().alpha = alphaInt
        for (fieldView in fieldViews) {
            fieldView.getTextFieldView().background.mutate().alpha = alphaInt
        }
        // The row background gets the inverse, e.g. 255 - 127 = 128; at alpha 0 (checked) the
        // container and fields are clear and the row background is opaque.
        itemView.background.mutate().alpha = 255 - alphaInt
    }
}
