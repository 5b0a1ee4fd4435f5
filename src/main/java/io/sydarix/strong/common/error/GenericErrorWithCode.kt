/*
 * Builds a generic error message by inserting the integer code into the localized generic-error
 * string.
 */
package io.sydarix.strong.common.error

import android.content.Context
import io.sydarix.strong.R
import unnamed.ErrorCode

class GenericErrorWithCode(private val code: Int) : ErrorWrapper(ErrorCode.GENERIC) {
    override fun getErrorMessage(context: Context): String = context.getString(R.string.all__error_generic_with_error_code, code)
}
