package unnamed

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText

class SearchItemViewHolder(@JvmField val binding: SearchItemBinding) : ch6(binding.root as FrameLayout), ItemActions {
    lateinit var item: InputCell
    init {
        (binding.input as TextInputEditText).apply {
            ContextUtils.setupEditText(this)
            addTextChangedListener(MultiTextWatcher(this@SearchItemViewHolder, 3.toByte()))
            setOnFocusChangeListener(FocusChangeCallback(this@SearchItemViewHolder, 2.toByte()))
            addOnLayoutChangeListener(LayoutChangeCallback(this@SearchItemViewHolder, 3.toByte()))
        }
    }

    fun syncHeight() {
        // Heights are not valid before layout, so the check is re-posted until the view has been
        // laid out.
        if (!s.isLaidOut) {
            s.post(PostedTask(this, 13.toByte()))
            return
        }
        // sizedView copies the input's height only while it is visible.
        if ((binding.sizedView as View).visibility == View.VISIBLE) {
            val v = binding.sizedView as View
            val lp = v.layoutParams
            lp.height = (binding.input as TextInputEditText).height
            v.layoutParams = lp
        }
    }

    override fun onActionClicked() {
        // An empty item is removed straight away; otherwise removal asks for confirmation first.
        if (item.text.isEmpty()) {
            item.onRemove.invoke(item)
            return
        }

        val context = s.context
        val builder: wo4 = nl7(context, 0)
        builder.b(2132017754)
        val confirm = builder
            .d(2132017203, ItemClickCallback(this, 7.toByte()))
            .c(2132017196, PlainClickCallback(1.toByte()))
        confirm.a.n = DismissCallback(this, 0.toByte())
        confirm.a()
    }
}
