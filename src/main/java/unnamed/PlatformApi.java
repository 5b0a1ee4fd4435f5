/*
 * Static wrappers around newer Android platform calls: RemoteViews construction, EdgeEffect
 * overscroll distance, StrictMode and notification-action builders, job stop reasons, display
 * cutout paths and translation of Compose semantics nodes. Several wrappers catch any Throwable
 * and fall back to an older call or to a zero result. The two translation methods work as a pair
 * on a TranslationHost, both keyed by semantics node id. sendTranslationRequests turns each node's
 * text into a ViewTranslationRequest. applyTranslationResponses feeds translated text back through
 * each node's set-text-substitution action.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Path;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;
import android.widget.RemoteViews;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public abstract class PlatformApi {
    public static RemoteViews createRemoteViews(Map map) {
        return new RemoteViews(map);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        // Any Throwable from the call, such as an error on a runtime that lacks this method, is
        // reported as distance 0.
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        // On failure this falls back to plain onPull with the same arguments and reports 0, so
        // callers see no consumed distance.
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }

    /**
     * Keeps stop reasons 1 through 15 unchanged and maps anything else to -512; for example 7
     * returns 7, while 0 or 16 return -512.
     */
    public static int sanitizeStopReason(JobParameters jobParameters) {
        int stopReason;
        stopReason = jobParameters.getStopReason();
        // (SystemJobService's private log tag was read here; unused.)
        switch (stopReason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return stopReason;
            default:
                return -512;
        }
    }

    public static RemoteViews createRemoteViewsForPackage(int i, int i2, String str) {
        // The package string goes first to the platform constructor, followed by i and i2, which
        // is the reverse of this method's parameter order.
        return new RemoteViews(str, i, i2);
    }

    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // Tries the two-argument constructor with null attributes first, and falls back to the
            // context-only constructor if that throws.
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static void addStableView(RemoteViews remoteViews, int i, RemoteViews remoteViews2, int i2) {
        remoteViews.addStableView(i, remoteViews2, i2);
    }

    public static void applyTranslationResponses(TranslationHost translationHost, LongSparseArray longSparseArray) {
        int size = longSparseArray.size();
        for (int i = 0; i < size; i++) {
            // Each key is a semantics node id; it is cast to int to look up the host's node map.
            long keyAt = longSparseArray.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) longSparseArray.get(keyAt);
            // A missing response, text value, node, node info or substitution action skips that
            // key silently.
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        TranslationEntry entry = (TranslationEntry) translationHost.getNodes().get((int) keyAt);
                        if (entry != null) {
                            SemanticsNode translationInfo = entry.info;
                            if (translationInfo != null) {
                                SemanticsPropertyKey key = SemanticsActions.INSTANCE.getSetTextSubstitution();
                                AccessibilityAction callbackAction = (AccessibilityAction) SemanticsConfigurationKt.getOrNull(translationInfo.getConfig(), key);
                                if (callbackAction != null) {
                                    Function1 function1 = (Function1) callbackAction.getAction();
                                    if (function1 != null) {
                                        // Translated text is applied as a plain AnnotatedString
                                        // with empty span and paragraph style lists.
                                        function1.invoke(new AnnotatedString(text.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void sendTranslationRequests(TranslationHost translationHost, long[] ids, Consumer consumer) {
        // Ids with no node, no node info or no Text property produce no request, so the consumer
        // may receive fewer requests than ids.
        for (long id : ids) {
            TranslationEntry entry = (TranslationEntry) translationHost.getNodes().get((int) id);
            if (entry != null) {
                SemanticsNode translationInfo = entry.info;
                if (translationInfo != null) {
                    AutofillId autofillId = translationHost.view.getAutofillId();
                    // Each request is keyed by the host view's autofill id plus the semantics node
                    // id.
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, translationInfo.getId());
                    SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getText();
                    List list = (List) SemanticsConfigurationKt.getOrNull(translationInfo.getConfig(), key);
                    if (list != null) {
                        // Several text entries are joined with newlines; a limit of -1 means no
                        // truncation, so the ellipsis argument never applies.
                        String joined = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null);
                        builder.setValue("android:text", TranslationRequestValue.forText(new AnnotatedString(joined, CollectionsKt.emptyList(), CollectionsKt.emptyList())));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }
}
