package unnamed

import android.text.Editable
import android.text.TextWatcher
import io.sydarix.strong.ui.intro.FragmentIntroSignup

/**
 * Keeps the sign-up form's text in the intro's view model, so it survives going back and forth
 * between the intro screens: kind 0 the e-mail, any other the user name.
 */
class SignupTextWatcher(
    @JvmField val fragment: FragmentIntroSignup,
    @JvmField val kind: Byte,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind.toInt() == 0) {
            fragment.getViewModel().userEmail = s.toString()
        } else {
            fragment.getViewModel().userName = s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
