package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * MultiModeResultContract with the result type its caller expects. Mode 6 takes a photo into the
 * given Uri (true when saved), 12 crops an image (the cropped Uri, null when cancelled), 1 asks for
 * one permission (true when granted).
 */
class ResultContract<O>(val mode: Byte) : ActivityResultContract<Any?, O>() {
    val contract = MultiModeResultContract(if (mode == 1.toByte()) 3 else mode)

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): O {
        val result = contract.parseResult(resultCode, intent)
        return (if (result is CropResult) (result as? UriSuccess)?.uri else result) as O
    }
}
