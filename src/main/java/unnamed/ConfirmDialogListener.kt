package unnamed

/** The two answers of a confirm dialog: dismissed (onStop) or confirmed (onDestroy). */
interface ConfirmDialogListener {
    fun onStop()
    fun onDestroy()
}
