/*
 * Handles two clicks on the signup screen, chosen by the mode byte. Mode 0 validates the form and
 * starts signup; any other mode opens the terms page. Mode 0 trims the username, email and
 * password, lowercases the email, then checks the username, the password and the email in that
 * order. It stops at the first failure, putting an error on that field's layout, and clears each
 * field's error once it passes. Every binding read ends in Objects2.throwUninitializedProperty
 * when the binding is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.intro.LoginHelper;
import io.sydarix.strong.ui.intro.FragmentIntroSignup;

import java.util.Locale;

public final class SignupOnClickListener implements View.OnClickListener {

    /**
     * 0 selects the signup form check; every other value opens the terms page.
     */
    public final byte mode;

    public final FragmentIntroSignup fragment;

    public SignupOnClickListener(FragmentIntroSignup fragmentIntroSignup, byte b) {
        this.mode = b;
        this.fragment = fragmentIntroSignup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentIntroSignup fragmentIntroSignup = this.fragment;
                SignupPageBinding binding = fragmentIntroSignup.binding;
                // The binding is read again before each field, and each read is null-checked
                // separately.
                if (binding != null) {
                    // Trim leading and trailing characters up to and including the space
                    String obj = String.valueOf(((TextInputEditText) binding.usernameInput).getText());
                    // Two-phase trim: while z is false, i skips characters at or below ' '. At the
                    // first other character z turns true, and from then on the loop moves length
                    // back past trailing ones instead. Example: "  bob\t" ends with i = 2, length
                    // = 4 and gives "bob". An all-blank "  " ends with i = 2 past length = 1, so
                    // subSequence(2, 2) is empty.
                    int length = obj.length() - 1;
                    int i = 0;
                    boolean z = false;
                    while (i <= length) {
                        boolean z2 = obj.charAt(!z ? i : length) <= ' ';
                        if (z) {
                            if (!z2) {
                                break;
                            }
                            length--;
                        } else if (z2) {
                            i++;
                        } else {
                            z = true;
                        }
                    }
                    String obj2 = obj.subSequence(i, length + 1).toString();
                    SignupPageBinding binding2 = fragmentIntroSignup.binding;
                    if (binding2 != null) {
                        String obj3 = String.valueOf(((TextInputEditText) binding2.emailInput).getText());
                        // The email gets the same trim before it is lowercased.
                        int length2 = obj3.length() - 1;
                        int i2 = 0;
                        boolean z3 = false;
                        while (i2 <= length2) {
                            boolean z4 = obj3.charAt(!z3 ? i2 : length2) <= ' ';
                            if (z3) {
                                if (!z4) {
                                    break;
                                }
                                length2--;
                            } else if (z4) {
                                i2++;
                            } else {
                                z3 = true;
                            }
                        }
                        String obj4 = obj3.subSequence(i2, length2 + 1).toString();
                        // Lowercasing uses the device's default locale, so the same input can
                        // lowercase differently under different locales.
                        Locale locale = Locale.getDefault();
                        locale.getClass();
                        String lowerCase = obj4.toLowerCase(locale);
                        lowerCase.getClass();
                        SignupPageBinding binding3 = fragmentIntroSignup.binding;
                        if (binding3 != null) {
                            String obj5 = String.valueOf(((TextInputEditText) binding3.passwordInput).getText());
                            // The password is trimmed too, so leading or trailing whitespace never
                            // reaches the password check or signup.
                            int length3 = obj5.length() - 1;
                            int i3 = 0;
                            boolean z5 = false;
                            while (i3 <= length3) {
                                boolean z6 = obj5.charAt(!z5 ? i3 : length3) <= ' ';
                                if (z5) {
                                    if (!z6) {
                                        break;
                                    }
                                    length3--;
                                } else if (z6) {
                                    i3++;
                                } else {
                                    z5 = true;
                                }
                            }
                            String obj6 = obj5.subSequence(i3, length3 + 1).toString();
                            // The username fails when it is empty or holds a space character. Only
                            // ' ' is tested, so an inner tab passes. The empty case and the space
                            // case get different messages.
                            if (TextUtils.isEmpty(obj2) || obj2.contains(" ")) {
                                if (obj2.length() == 0) {
                                    SignupPageBinding binding4 = fragmentIntroSignup.binding;
                                    if (binding4 != null) {
                                        ((TextInputLayout) binding4.usernameLayout).setError(fragmentIntroSignup.getString(R.string.all__error_no_username));
                                        return;
                                    } else {
                                        Objects2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    SignupPageBinding binding5 = fragmentIntroSignup.binding;
                                    if (binding5 != null) {
                                        ((TextInputLayout) binding5.usernameLayout).setError(fragmentIntroSignup.getString(R.string.all__error_invalid_username));
                                        return;
                                    } else {
                                        Objects2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                SignupPageBinding binding6 = fragmentIntroSignup.binding;
                                if (binding6 != null) {
                                    ((TextInputLayout) binding6.usernameLayout).setError(null);
                                    // The regex needs at least one digit, one lowercase and one
                                    // uppercase ASCII letter, no whitespace, and 15 or more
                                    // characters. Every way of failing shows the same too-short
                                    // message. Example: "Abcdefghijklmn1" (15 characters) passes,
                                    // while "abcdefghijklmn1" fails for lacking an uppercase
                                    // letter.
                                    if (TextUtils.isEmpty(obj6) || !obj6.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{15,}$")) {
                                        SignupPageBinding binding7 = fragmentIntroSignup.binding;
                                        if (binding7 != null) {
                                            ((TextInputLayout) binding7.passwordLayout).setError(fragmentIntroSignup.getString(R.string.intro__error_password_too_short));
                                            return;
                                        } else {
                                            Objects2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        SignupPageBinding binding8 = fragmentIntroSignup.binding;
                                        if (binding8 != null) {
                                            ((TextInputLayout) binding8.passwordLayout).setError(null);
                                            // The email is checked last, so its error appears only
                                            // once the username and password pass. When an earlier
                                            // check fails, the later fields keep whatever error
                                            // they showed before.
                                            boolean b0 = LoginHelper.validEmail(lowerCase);
                                            SignupPageBinding binding9 = fragmentIntroSignup.binding;
                                            if (!b0) {
                                                if (binding9 != null) {
                                                    ((TextInputLayout) binding9.emailLayout).setError(fragmentIntroSignup.getString(R.string.all__error_email_invalid));
                                                    return;
                                                }
                                                Objects2.throwUninitializedProperty("binding");
                                                throw null;
                                            } else if (binding9 != null) {
                                                ((TextInputLayout) binding9.emailLayout).setError(null);
                                                // Signup runs in a coroutine launched on the
                                                // fragment with the trimmed username, the lowercased
                                                // email and the password. The keyboard is hidden as
                                                // soon as launch returns.
                                                CoroutineLauncher.launch(fragmentIntroSignup, null, null, new MultiStateCoroutine(fragmentIntroSignup, obj2, lowerCase, obj6, null, (byte) 3), 3);
                                                AppUtils.hideKeyboard(fragmentIntroSignup.requireActivity());
                                                return;
                                            } else {
                                                Objects2.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            Objects2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Objects2.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Objects2.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Objects2.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Objects2.throwUninitializedProperty("binding");
                    throw null;
                }
            default:
                BaseFragment2 baseFragment2 = this.fragment;
                // Opens the terms URL held in the string resource with an ACTION_VIEW intent
                // started from the fragment.
                Uri parse = Uri.parse(baseFragment2.getString(R.string.intro__terms_url));
                baseFragment2.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
