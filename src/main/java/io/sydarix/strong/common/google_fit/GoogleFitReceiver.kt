/*
 * Passes a result from background work to a callback on the main thread, since the handler is
 * built from the context's main looper. onReceiveResult reads the bundle: a serializable result on
 * success, a serializable exception otherwise.
 */
package io.sydarix.strong.common.google_fit

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class GoogleFitReceiver<T>(context: Context,
                           private val resultReceiverCallBack: ResultReceiverCallBack<T>) : ResultReceiver(Handler(context.mainLooper)) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        if (resultCode == RESULT_CODE_OK) {
            resultReceiverCallBack.onSuccess(resultData.getSerializable(PARAM_RESULT) as T)
        } else {
            // Any code other than RESULT_CODE_OK is handled as an error, not only
            // RESULT_CODE_ERROR.
            resultReceiverCallBack.onError(resultData.getSerializable(PARAM_EXCEPTION) as Exception)
        }
    }

    interface ResultReceiverCallBack<T> {
        fun onSuccess(data: T)
        fun onError(exception: Exception)
    }

    companion object {
        const val PARAM_EXCEPTION: String = "exception"
        const val PARAM_RESULT: String = "result"

        const val RESULT_CODE_OK = 1100
        const val RESULT_CODE_ERROR = 666
    }
}
