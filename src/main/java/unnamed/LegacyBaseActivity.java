package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the deep-link receiver, an activity with no screen of its own: its callers only
 * override onCreate and onNewIntent, so it adds nothing to AppCompatActivity.
 */
public abstract class LegacyBaseActivity extends AppCompatActivity {
}
