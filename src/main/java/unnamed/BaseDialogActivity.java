package unnamed;

/**
 * Base of the screens shown as dialogs; a subclass picks the dialog theme in applyTheme.
 */
public abstract class BaseDialogActivity extends BaseActivity {
}
