/*
 * Shows a contact form where the user picks a subject from a radio group and types a message, then
 * hands both to ContactEmailSender inside a coroutine launched from the activity. onCreate must
 * assign binding before any listener runs, since both the subject lookup and sending read it.
 */
package io.sydarix.strong.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import io.sydarix.strong.R
import io.sydarix.strong.databinding.ContactUsBinding
import kotlinx.coroutines.launch
import support.ContactEmailSender
import unnamed.BaseActivity

class ContactUsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    private lateinit var binding: ContactUsBinding

    /**
     * Maps the checked radio button to its localized subject title; when no button is checked (id
     * -1), the result is an empty string.
     */
    private fun selectedSubject(): String = when (binding.subjectGroup.checkedRadioButtonId) {
        R.id.subject_problem -> getString(R.string.title_subject_problem)
        R.id.subject_feature -> getString(R.string.title_subject_feature)
        R.id.subject_translation -> getString(R.string.title_subject_translation)
        R.id.subject_other -> getString(R.string.title_subject_other)
        else -> ""
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSendClicked(view: View) {
        // The base activity is the coroutine scope the message is sent in
        launch {
            // Subject and message are read here, so whatever is selected and typed at send time
            // goes out.
            ContactEmailSender(this@ContactUsActivity)
                .send(selectedSubject(), binding.supportInputField.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }

        // The initial state is set here because the watcher below only fires on later edits; empty
        // text keeps sending disabled.
        binding.sendButton.isEnabled = !binding.supportInputField.text.isNullOrEmpty()

        binding.supportInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sendButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Preselecting a subject keeps selectedSubject from returning an empty string.
        binding.subjectGroup.check(R.id.subject_other)

        binding.sendButton.setOnClickListener {
            onSendClicked(it)
        }
    }
}
