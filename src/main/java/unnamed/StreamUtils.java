package unnamed;

import android.content.Context;

import io.sydarix.strong.R;

/** Helpers the workout menus share. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** The "save as routine" dialog, prefilled with name. */
    public static NameInputDialog createNameDialog(Context context, String name, boolean cancelable) {
        return NameInputDialog.newInstance(context.getString(R.string.all__save_as_routine),
                context.getString(R.string.all__save_as_routine_message), context.getString(R.string.btn_save),
                context.getString(R.string.label_cancel), name, cancelable);
    }
}
