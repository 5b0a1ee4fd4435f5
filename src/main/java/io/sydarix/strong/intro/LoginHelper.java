package io.sydarix.strong.intro;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.parse.ParseUser;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Input checks for sign-up and profile forms, and the steps that follow a successful log-in or
 * sign-up: the local user is created from the Parse user and a first sync is queued.
 */
public class LoginHelper {

    public static boolean validEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Not empty and without whitespace.
     */
    public static boolean validUsername(String username) {
        return !TextUtils.isEmpty(username) && !username.matches(".*\\s.*");
    }

    public static boolean validPassword(String password) {
        return !TextUtils.isEmpty(password);
    }

    /**
     * Logged in means a Parse session and a local user for it.
     */
    public static boolean isLoggedIn(RealmDB realmDB) {
        return ParseUser.getCurrentUser() != null && realmDB.getUser() != null;
    }

    /**
     * Unit and week settings for the device's locale, and a new unique id, for a user about to be
     * created on the server.
     */
    public static void setDefaultValuesBeforeCreatingParseUser(ParseUser user) {
        Locale locale = Locale.getDefault();
        user.put("weightUnitValue", UnitHelper.getDefaultWeightUnit(locale));
        user.put("distanceUnitValue", UnitHelper.getDefaultDistanceUnit(locale));
        user.put("lengthUnitValue", UnitHelper.getDefaultSizeUnit(locale));
        user.put("firstWeekday", Calendar.getInstance(locale).getFirstDayOfWeek());
        if (user.getString("uniqueId") == null) {
            user.put("uniqueId", UUID.randomUUID().toString());
        }
    }

    public static void prepareLoggedIn(ParseUser user, RealmDB realmDB, SyncHelper syncHelper) {
        prepareLoggedIn(null, user, realmDB, syncHelper);
    }

    public static void prepareLoggedIn(Context context, ParseUser user, RealmDB realmDB, SyncHelper syncHelper) {
        realmDB.updateOrCreateUser(context, user);
        syncHelper.syncOldUserLoggedIn();
    }

    public static void prepareSignedUp(ParseUser user, RealmDB realmDB, SyncHelper syncHelper) {
        prepareSignedUp(null, user, realmDB, syncHelper);
    }

    public static void prepareSignedUp(Context context, ParseUser user, RealmDB realmDB, SyncHelper syncHelper) {
        realmDB.updateOrCreateUser(context, user);
        syncHelper.syncNewUserSignedUp();
    }
}
