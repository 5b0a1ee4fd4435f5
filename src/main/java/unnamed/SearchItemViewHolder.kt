/*
 * Binds a search row whose edit field drives text and focus callbacks, keeps a side view as tall
 * as that field, and handles swipe removal of its InputCell. item must be assigned before
 * onRemoveRequested runs, since removal reads its text and onRemove callback.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import io.sydarix.strong.R

class SearchItemViewHolder(@JvmField val binding: SearchItemBinding) : BaseViewHolder(binding.primary as FrameLayout), SwipeViewHolder {
    lateinit var item: InputCell
    init {
        (binding.secondary as TextInputEditText).apply {
            ContextUtils.setupEditText(this)
            addTextChangedListener(MultiTextWatcher(this@SearchItemViewHolder, 3.toByte()))
            setOnFocusChangeListener(FocusChangeCallback(this@SearchItemViewHolder, 2.toByte()))
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> syncHeight() }
        }
    }

    fun syncHeight() {
        // Heights are unknown before the first layout, so the check re-posts itself until the row
        // is laid out.
        if (!itemView.isLaidOut) {
            itemView.post { syncHeight() }
            return
        }
        if ((binding.tertiary as View).visibility == View.VISIBLE) {
            val v = binding.tertiary as View
            val lp = v.layoutParams
            lp.height = (binding.secondary as TextInputEditText).height
            v.layoutParams = lp
        }
    }

    override fun onRemoveRequested() {
        // Empty text removes at once; otherwise a delete confirmation dialog is shown with a
        // dismiss callback attached.
        if (item.text.isEmpty()) {
            item.onRemove.invoke(item)
            return
        }

        val context = itemView.context
        val builder: AlertDialogBuilder = TintedMaterialDialog(context, 0)
        builder.setMessage(R.string.search__delete_message)
        val confirm = builder
            .setPositiveButton(R.string.all__delete, DialogClickListener2(this, 7.toByte()))
            .setNegativeButton(R.string.all__cancel, CancelClickListener(1.toByte()))
        confirm.params.onDismissListener = DismissCallback(this, 0.toByte())
        confirm.show()
    }
}
