package io.sydarix.strong.common.error

import android.content.Context
import io.sydarix.strong.R
import com.parse.ParseException
import unnamed.ErrorCode

/**
 * The code's name becomes the exception message. getErrorMessage supplies the text shown to the
 * user.
 */
abstract class ErrorWrapper(val errorCode: ErrorCode) :
    Exception(errorCode.name) {

    // The Parse-era wrappers (ParseErrorWrapper, BillingErrorWrapper) set these; the others leave them null.
    constructor() : this(ErrorCode.GENERIC)
    @JvmField var requestType: RequestType? = null
    @JvmField var parseException: ParseException? = null

    open fun getErrorMessage(context: Context): String {
        // Codes are matched by their declaration position in ErrorCode
        return when (errorCode.ordinal) {
            // Inserting or reordering ErrorCode entries changes which text each code gets here.
            29 -> context.getString(R.string.errors__code_29)
            32 -> context.getString(R.string.no_network)
            31 -> context.getString(R.string.errors__code_31)
            28 -> context.getString(R.string.errors__code_28)
            30 -> context.getString(R.string.mobile_error_network_communicating)
            else -> context.getString(R.string.mobile_error_network_communicating)
        }
    }
}
