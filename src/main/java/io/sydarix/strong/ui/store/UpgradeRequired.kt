package io.sydarix.strong.ui.store

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the main screen in its place when the account is blocked for payment: leads on to the
 * upgrade screen.
 */
class UpgradeRequired : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, UpgradeActivity::class.java))
        finish()
    }
}
