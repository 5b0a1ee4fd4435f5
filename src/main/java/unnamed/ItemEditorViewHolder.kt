/*
 * Holds one swipeable list row whose main field is an edit text, and forwards its text and focus
 * changes to listener objects bound to this holder. The item must be assigned before removal is
 * requested. A remove request deletes an empty item at once and asks for confirmation otherwise.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import io.sydarix.strong.R

class ItemEditorViewHolder(@JvmField val binding: SearchItemBinding) : BaseViewHolder(binding.primary as FrameLayout), SwipeViewHolder {
    lateinit var item : NumberInputCell

    init {
        (binding.secondary as EditText).let {
            ContextUtils.setupEditText(it)
            it.addTextChangedListener(MultiTextWatcher(this, 6))
            it.setOnFocusChangeListener(FocusChangeCallback(this, 3))
        }
    }

    /**
     * Keeps the tertiary view as tall as the edit text while it is visible. Before the first
     * layout the edit text has no height yet, so the call is posted to run again on the view's
     * message queue.
     */
    fun updateHeight() {
        if (itemView.isLaidOut) {
            binding.apply {
                if ((tertiary as View).visibility == View.VISIBLE) {
                    val tertiaryView = tertiary as View
                    val layoutParams = tertiaryView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = (secondary as EditText).height
                    tertiaryView.layoutParams = layoutParams
                }
            }
        } else {
            itemView.post { updateHeight() }
        }
    }

    override fun onRemoveRequested() {
        // Empty items are deleted right away, with no dialog.
        if (item.text.isEmpty()) {
            item.onDelete.invoke(item)
            return
        }
        // Yes and No each get their own listener, and a dismiss callback is attached before the
        // dialog is shown.
        val builder: AlertDialogBuilder = TintedMaterialDialog(itemView.context, 0)
        builder.setMessage(R.string.log_workout__delete_item_message)
        val dialog = builder.setPositiveButton(R.string.dialog_yes, ConfirmClickListener(this, 11))
            .setNegativeButton(R.string.dialog_no, CancelClickListener(1))
        dialog.params.onDismissListener = DismissCallback(this, 2)
        dialog.show()
    }

}
