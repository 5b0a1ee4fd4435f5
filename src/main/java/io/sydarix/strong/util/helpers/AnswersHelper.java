/*
 * Sends analytics events through Crashlytics Answers: a standard share event built from a method,
 * a share type's name and a content id, and a custom Goals event recording that a
 * workouts-per-week goal was added.
 */
package io.sydarix.strong.util.helpers;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;

import io.sydarix.strong.share.ShareSheet;

public class AnswersHelper {

    public static void logShareEvent(String method, ShareSheet.ShareType contentType, String id) {
        ShareEvent event = new ShareEvent()
                .putMethod(method)
                .putContentType(contentType.getName())
                .putContentId(id);
        Answers.getInstance().logShare(event);
    }

    public static void logWorkoutsPerWeekSet() {
        Answers.getInstance().logCustom(new CustomEvent("Goals")
                .putCustomAttribute("Add Goal", "Workouts Per Week"));
    }

}
