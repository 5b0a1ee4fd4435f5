/*
 * Keeps the signed-in session in SharedPreferences: user id, access and refresh tokens, an
 * optional expiry, and a refresh idempotency key with the token it belongs to. start writes a new
 * session and puts the old token entries back if the write fails. stop clears the session, and
 * pause keeps only the user id. Reading either token first runs migrateLegacyData, which imports a
 * session from a legacy JSON file at most once, guarded by a stored flag. register and lookup
 * store strings as JSON under caller keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import timber.log.Timber;
import kotlin.coroutines.Continuation;

public final class UserSessionStore implements SessionHandle {

   public static final KProperty[] migratedDelegates;
   /**
    * Static, so migration is serialized across every instance.
    */
   public static final Object migrationLock;
   public static final Mutex sessionLock;
   public final SharedPreferences preferences;
   public final List legacyDirs;
   public final BooleanPreference legacyMigrationFlag;

   @Override
   public final Long getDeadline() {
      // Returns null when the expiry is missing, zero or negative; otherwise the stored epoch
      // milliseconds.
      long deadline = preferences.getLong("KEY_EXPIRY_TIME", 0L);
      Long deadLong = Long.valueOf(deadline);
      if (deadline > 0L) {
         return deadLong;
      }
      return null;
   }

   @Override
   public final void start(String userId, String accessToken, int validity, String username) {
      userId.getClass();
      accessToken.getClass();
      username.getClass();
      SharedPreferences sharedPrefs = preferences;
      // Snapshot of the token entries, taken before editing so a failed commit can be undone.
      Map<String, ?> allPrefs = sharedPrefs.getAll();
      allPrefs.getClass();
      Map filteredPrefs = (Map) new LinkedHashMap();
      for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
         if (SessionKeys.TOKEN_KEYS.contains(entry.getKey())) {
            Object value = entry.getValue();
            filteredPrefs.put(entry.getKey(), value);
         }
      }
      SharedPreferences.Editor editor = sharedPrefs.edit();
      editor.putString("KEY_USER_ID", userId);
      editor.putString("KEY_ACCESS_TOKEN", accessToken);
      // username is stored both as the refresh token and as the token the new idempotency key
      // belongs to.
      editor.putString("KEY_REFRESH_TOKEN", username);
      if (validity > 0) {
         // validity is in seconds from now: 3600 at 1,000,000 ms gives 4,600,000. Multiplying by
         // 1000L first keeps large values from overflowing int. A validity of zero or less removes
         // the expiry.
         editor.putLong("KEY_EXPIRY_TIME", validity * 1000L + System.currentTimeMillis());
      } else {
         editor.remove("KEY_EXPIRY_TIME");
      }
      editor.putString("KEY_REFRESH_IDEMPOTENCY_KEY", UUID.randomUUID().toString());
      editor.putString("KEY_REFRESH_IDEMPOTENCY_TOKEN", username);
      // commit is synchronous and reports failure, which the restore below needs; apply would not
      // report it.
      if (!editor.commit()) {
         Timber.Forest.d("Could not write the tokens to disk, keeping the previous ones");
         // restore the token entries captured before the failed write
         editor = sharedPrefs.edit();
         // Each token key gets its old String or Long value back, and keys without such a value
         // are removed. The result of this commit is not checked.
         for (String key : SessionKeys.TOKEN_KEYS) {
            Object value = filteredPrefs.get(key);
            if (value instanceof String) {
               editor.putString(key, (String) value);
               continue;
            }
            if (value instanceof Long) {
               editor.putLong(key, ((Long) value).longValue());
               continue;
            }
            editor.remove(key);
         }
         editor.commit();
      }
   }

   @Override
   public final void stop() {
      SharedPreferences sharedPrefs = preferences;
      SharedPreferences.Editor editor = sharedPrefs.edit();
      editor.getClass();
      // Empty strings instead of removal, so the getters return "" and isReady becomes false.
      editor.putString("KEY_USER_ID", "");
      editor.putString("KEY_ACCESS_TOKEN", "");
      editor.putString("KEY_REFRESH_TOKEN", "");
      editor.remove("KEY_EXPIRY_TIME");
      editor.remove("KEY_REFRESH_IDEMPOTENCY_KEY");
      editor.remove("KEY_REFRESH_IDEMPOTENCY_TOKEN");
      editor.commit();
   }

   @Override
   public final void pause() {
      // Same as stop except that the user id stays, so getTag can still return it.
      SharedPreferences sharedPrefs = preferences;
      SharedPreferences.Editor newEditor = sharedPrefs.edit();
      newEditor.getClass();
      newEditor.putString("KEY_ACCESS_TOKEN", "");
      newEditor.putString("KEY_REFRESH_TOKEN", "");
      newEditor.remove("KEY_EXPIRY_TIME");
      newEditor.remove("KEY_REFRESH_IDEMPOTENCY_KEY");
      newEditor.remove("KEY_REFRESH_IDEMPOTENCY_TOKEN");
      newEditor.commit();
   }

   public UserSessionStore(SharedPreferences preferences, Context context) {
      this.preferences = preferences;
      // Legacy data is searched for in these two directories, in this order.
      File[] paths = {new File(context.getFilesDir(), "com.parse"), context.getDir("Parse", 0)};
      legacyDirs = (List) CollectionsKt.listOf(paths);
      legacyMigrationFlag = new BooleanPreference(preferences, "io.sydarix.data:migrated", false);
   }

   @Override
   public final String getName() {
      // Returns the refresh token, or "" when it is absent.
      migrateLegacyData();
      String result = preferences.getString("KEY_REFRESH_TOKEN", "");
      return result == null ? "" : result;
   }

   @Override
   public final String getTag() {
      boolean isActive = isActive();
      // When active, the access token is returned in place of the user id.
      if (isActive) {
         return getKey();
      }
      String result = preferences.getString("KEY_USER_ID", "");
      return result == null ? "" : result;
   }

   @Override
   public final String getKey() {
      migrateLegacyData();
      String result = preferences.getString("KEY_ACCESS_TOKEN", "");
      return result == null ? "" : result;
   }

   @Override
   public final void register(String key, String backend) {
      key.getClass();
      SharedPreferences sharedPrefs = preferences;
      SharedPreferences.Editor newEditor = sharedPrefs.edit();
      newEditor.getClass();
      // Stored as JSON, so lookup decodes it: "abc" is kept as "\"abc\"", and a null backend is
      // kept as "null", which reads back as null. apply writes in the background.
      newEditor.putString(key, new Gson().toJson(backend));
      newEditor.apply();
   }

   @Override
   public final boolean isActive() {
      // Active means ready and an access token shorter than 20 characters.
      return isReady() && getKey().length() < 20;
   }

   @Override
   public final String lookup(String key) {
      // A null or empty key, a missing entry, or an empty stored value all give null.
      if (key != null && key.length() != 0) {
         SharedPreferences sharedPrefs = preferences;
         String result = sharedPrefs.getString(key, "");
         if (result == null) {
            return null;
         } else if (result.length() == 0) {
            return null;
         } else {
            return new Gson().fromJson(result, String.class);
         }
      }
      return null;
   }

   @Override
   public final boolean isReady() {
      // Needs both the access and the refresh token to be non-empty, and each getter runs the
      // migration check first.
      return getKey().length() > 0 && getName().length() > 0;
   }

   @Override
   public final <T> Object execute(SessionBlock<T> function, Continuation<? super T> continuation) {
      return CoroutineLauncher.runWith(Dispatchers.getIO(), new LoginSyncCoroutine(function, this, null, (byte) 1), (Continuation) continuation);
   }

   @Override
   public final String describe(String token) {
      token.getClass();
      SharedPreferences sharedPrefs = preferences;
      String key = sharedPrefs.getString("KEY_REFRESH_IDEMPOTENCY_KEY", null);
      // The stored key is reused only if it was issued for this same token. Otherwise a new random
      // key is stored with the token and returned even if the commit fails.
      if ((key != null) && (Objects2.areEqual(sharedPrefs.getString("KEY_REFRESH_IDEMPOTENCY_TOKEN", null), token))) {
         return key;
      }
      key = StringUtils.randomUuid();
      SharedPreferences.Editor newEditor = sharedPrefs.edit();
      newEditor.putString("KEY_REFRESH_IDEMPOTENCY_KEY", key);
      newEditor.putString("KEY_REFRESH_IDEMPOTENCY_TOKEN", token);
      if (!newEditor.commit()) {
         Timber.Forest.d("Could not write the refresh idempotency key to disk");
      }
      return key;
   }

   public final void migrateLegacyData() {
      BooleanPreference flag = legacyMigrationFlag;
      KProperty[] delegates = migratedDelegates;
      delegates[0].getClass();
      SharedPreferences prefs = flag.preferences;
      // Checked once without the lock for the fast path, then again under migrationLock so that
      // only one thread imports.
      if (prefs.getBoolean("io.sydarix.data:migrated", false)) {
         return;
      } else {
         synchronized (UserSessionStore.migrationLock) {
            BooleanPreference flag2 = legacyMigrationFlag;
            delegates[0].getClass();
            SharedPreferences prefs2 = flag2.preferences;
            if (prefs2.getBoolean("io.sydarix.data:migrated", false)) {
               return;
            }
            Iterable dirs = legacyDirs;
            Collection collection = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(dirs, 10));
            for (File file : (List<File>) dirs) {
               File dir = new File(file, "currentUser");
               collection.add(dir);
            }
            Iterator iterator = ((List<File>) collection).iterator();
            Iterator currentUsers = iterator;
            File element;
            // Picks the first existing currentUser file among the legacy directories, or null if
            // none exists.
            do {
               if (currentUsers.hasNext()) {
                  element = (File) iterator.next();
                  if (element.exists()) {
                     break;
                  }
               } else {
                  element = null;
                  break;
               }
            } while (true);
            JsonObject jsonObject = null;
            try {
               // A file that cannot be read or does not hold a JSON object is treated as having no
               // legacy session.
               jsonObject = element != null ? readJsonFile(element).getAsJsonObject() : null;
            } catch (Exception e) {
            }
            if (jsonObject != null) {
               try {
                  // Needs data.objectId and session_token. If any is missing the exception is
                  // swallowed, which skips both start and the directory deletion.
                  JsonElement map = jsonObject.get("data");
                  JsonElement key = map.getAsJsonObject().get("objectId");
                  String userId = key.getAsString();
                  userId.getClass();
                  JsonElement sessionToken = jsonObject.get("session_token");
                  String token = sessionToken.getAsString();
                  token.getClass();
                  // Passes a validity of 0, so no expiry is stored. The legacy directories are
                  // deleted only after start returns.
                  start("", userId, 0, token);
                  for (File file2 : (List<File>) this.legacyDirs) {
                     file2.getClass();
                     FilesKt.deleteRecursively(file2);
                  }
               } catch (Exception e) {
               }
            }
            // The flag is set even when nothing was found or the import failed, so migration runs
            // only once.
            BooleanPreference flag3 = legacyMigrationFlag;
            UserSessionStore.migratedDelegates[0].getClass();
            SharedPreferences prefs3 = flag3.preferences;
            SharedPreferences.Editor newEditor = prefs3.edit();
            newEditor.getClass();
            newEditor.putBoolean("io.sydarix.data:migrated", true);
            newEditor.apply();
         }
      }
   }

   static {
      KProperty[] delegates = new KProperty[]{new
              PropertyReference1Impl(UserSessionStore.class, "migrated", "getMigrated()Z", 0)};
      migratedDelegates = delegates;
      migrationLock = new Object();
      sessionLock = MutexKt.Mutex(false);
   }

   public static JsonElement readJsonFile(File file) {
      try {
         Charset charset = Charsets.UTF_8;
         InputStreamReader fileInputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
         try {
            // lets the checked catch clauses below compile
            if (false) {
               throw (MalformedJsonException) null;
            }
            JsonReader jsonReader = new JsonReader(fileInputStreamReader);
            JsonElement node = JsonParser.parseReader(jsonReader);
            node.getClass();
            // Trailing content after the first value is rejected unless that value is JsonNull.
            if (!(node instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
               throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return node;
         } catch (MalformedJsonException | NumberFormatException e) {
            throw new JsonSyntaxException(e);
         } catch (IOException e) {
            throw new JsonIOException(e);
         } finally {
            fileInputStreamReader.close();
         }
      } catch (Throwable undeclared) {
         // Any Throwable, checked or not, is rethrown unchanged without being declared.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The unchecked generic cast lets a checked exception leave a method that declares none. The
    * return type exists only so that callers can write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
