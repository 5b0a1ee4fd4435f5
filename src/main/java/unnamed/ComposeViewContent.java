package unnamed;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

/**
 * Sets a ComposeView's content to a composable lambda from Kotlin code that the compose compiler
 * does not process: in Java, setContent takes the lambda in its compiled form (Function2).
 */
public final class ComposeViewContent {
    private ComposeViewContent() {
    }

    public static void set(ComposeView view, Object content) {
        view.setContent((Function2) content);
    }
}
