/*
 * One ActivityResultContract whose mode byte, fixed at construction, picks its behaviour: content
 * and media pickers, permission requests, camera capture, intent-sender launches, or one of the
 * app's screens. createIntent, getSynchronousResult and parseResult each switch on the same mode,
 * so a mode's input type, launch intent and output type must agree across all three. Modes 0 to 16
 * have their own createIntent branch, and any other value falls to the WarmUpSetsActivityDialog
 * branch. The two static helpers turn permission names into name-to-granted maps, one from current
 * grants before launch and one from the returned intent afterwards.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import io.sydarix.strong.ui.image_crop.ImageCropActivity;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;
import io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MultiModeResultContract extends ActivityResultContract {
   // Selects which of the contracts below this instance implements.
   public final byte mode;

   public MultiModeResultContract(byte mode) {
      this.mode = mode;
   }

   // Returns all permissions as granted when every one of them is already held, otherwise null.
   public static SynchronousResult checkPermissionsGranted(Context context, String[] permissions) {
      permissions.getClass();
      // When no permissions are asked for, there is nothing to request, so an empty map comes back
      // at once and the launch is skipped.
      if (permissions.length == 0) {
         return new SynchronousResult(MapsKt.emptyMap());
      }

      for (String permission : permissions) {
         // A result other than 0 (PERMISSION_GRANTED) for any single permission means the dialog
         // is still needed.
         if (ContextCompat.checkSelfPermission(context, permission) != 0) {
            return null;
         }
      }

      // The map is presized from mapCapacity but never below 16; for example, three permissions
      // still get 16 slots.
      int capacity = MapsKt.mapCapacity(permissions.length);
      if (capacity < 16) {
         capacity = 16;
      }

      LinkedHashMap<Object, Object> granted = new LinkedHashMap<Object, Object>(capacity);
      // Entries keep the order of the input array, and a permission listed twice becomes one key.
      for (String permission : permissions) {
         granted.put(permission, Boolean.TRUE);
      }

      return new SynchronousResult(granted);
   }

   public static Map parsePermissionsResult(Intent intent, int resultCode) {
      // Only RESULT_OK (-1) with an intent that carries both arrays is read; every other outcome
      // gives an empty map, never null.
      if (resultCode == -1 && intent != null) {
         String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         if (grantResults != null && permissions != null) {
            ArrayList<Boolean> grants = new ArrayList<Boolean>(grantResults.length);
            for (int grantResult : grantResults) {
               grants.add(grantResult == 0);
            }

            // zip pairs names and codes by index and stops at the shorter array; for example, [A,
            // B] with [0, -1] gives {A=true, B=false}.
            return MapsKt.toMap(CollectionsKt.zip(ArraysKt.toList(permissions), grants));
         }
      }

      return MapsKt.emptyMap();
   }

   @Override
   public final Intent createIntent(Context context, Object input) {
      byte mode = this.mode;
      switch(mode) {
      case 0: {
         String mimeType = (String)input;
         mimeType.getClass();
         // Mode 0 asks for openable content of the given MIME type, which must be non-null.
         Intent intent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(mimeType);
         intent.getClass();
         return intent;
      }
      case 1: {
         MediaPickRequest request = (MediaPickRequest)input;
         request.getClass();
         Intent intent = null;
         int sdkInt = Build.VERSION.SDK_INT;
         // The platform photo picker is used on API 33 and up, or on API 30 to 32 with SDK
         // extension version 2 or more. Otherwise an app-provided picker activity is tried (flags
         // 1114112 = MATCH_DEFAULT_ONLY | MATCH_SYSTEM_ONLY: a system app's only), and
         // OPEN_DOCUMENT is the last resort.
         if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
            intent = new Intent("android.provider.action.PICK_IMAGES");
            // ImageOnly limits the picker to images; any other request leaves the type null.
            intent.setType(request.handle instanceof ActivityResultContracts.PickVisualMedia.ImageOnly ? "image/*" : null);
            request.key.getClass();
            intent.putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", 1);
         } else if (context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
            if (resolveInfo != null) {
               ActivityInfo activityInfo = resolveInfo.activityInfo;
               intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
               // setClassName pins the intent to the resolved activity, so only that picker
               // receives it.
               intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
               intent.setType(request.handle instanceof ActivityResultContracts.PickVisualMedia.ImageOnly ? "image/*" : null);
               request.key.getClass();
               intent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB", 1);
            } else {
               throw new IllegalStateException("Required value was null.");
            }
         } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType(request.handle instanceof ActivityResultContracts.PickVisualMedia.ImageOnly ? "image/*" : null);
            if (intent.getType() == null) {
               intent.setType("*/*");
               intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
            }
         }

         return intent;
      }
      case 2: {
         String[] permissions = (String[])input;
         permissions.getClass();
         // Mode 2 stores the array under the PERMISSIONS key, the same key parsePermissionsResult
         // reads from the result intent.
         Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
         intent.getClass();
         return intent;
      }
      case 3: {
         String permission = (String)input;
         permission.getClass();
         // Mode 3 reuses the multi-permission action by wrapping its one permission in a
         // single-element array.
         String[] permissions = new String[1];
         permissions[0] = permission;
         Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
         intent.getClass();
         return intent;
      }
      case 4: {
         Intent intent = (Intent)input;
         intent.getClass();
         return intent;
      }
      case 5: {
         IntentSenderRequest request = (IntentSenderRequest)input;
         request.getClass();
         // Mode 5 passes the whole request as a parcelable extra to the library's intent-sender
         // action.
         Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
         intent.getClass();
         return intent;
      }
      case 6: {
         Uri output = (Uri)input;
         output.getClass();
         // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION,
         // which let the camera app reach the output URI.
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", output).addFlags(1).addFlags(2);
         intent.getClass();
         return intent;
      }
      case 7: {
         int defaultCode = AddExerciseActivity.DEFAULT_RESULT_CODE;
         // Mode 7 ignores its input and opens AddExerciseActivity with no extras.
         return new Intent(context, AddExerciseActivity.class);
      }
      case 8: {
         String setGroupId = (String)input;
         int defaultCode = AddExerciseActivity.DEFAULT_RESULT_CODE;
         // Mode 8 adds the swap flag; the set group id is not null-checked and is read back in
         // parseResult.
         return new Intent(context, AddExerciseActivity.class).putExtra("key_swap_exercise", true).putExtra("set_group_id", setGroupId);
      }
      case 9: {
         ExerciseGroup group = (ExerciseGroup)input;
         group.getClass();
         Intent intent = new Intent(context, RestTimerMechanicsActivity.class);
         // Mode 9 sends MODE 0 with the group's id, while mode 15 sends MODE 1 or 2 to the same
         // activity.
         intent.putExtra("MODE", 0);
         intent.putExtra("DATA", group.id);
         return intent;
      }
      case 10: {
         IntentSenderRequest request = (IntentSenderRequest)input;
         Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
         Intent fillInIntent = request.getFillInIntent();
         // The activity options bundle is moved from the fill-in intent onto the outer intent and
         // removed from the fill-in intent, so it is carried in one place only.
         if (fillInIntent != null) {
            Bundle options = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
            if (options != null) {
               intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", options);
               fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
               // When the fill-in intent also carries the fragment flag set to true, the request
               // is rebuilt with the same sender and flags but no fill-in intent.
               if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                  IntentSender intentSender = request.getIntentSender();
                  int flagsValues = request.getFlagsValues();
                  int flagsMask = request.getFlagsMask();
                  request = new IntentSenderRequest(intentSender, (Intent)null, flagsMask, flagsValues);
               }
            }
         }

         intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
         // The intent is logged only when FragmentManager verbose logging (level 2, Log.VERBOSE)
         // is on.
         if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
         }

         return intent;
      }
      case 11: {
         Set permissionSet = (Set)input;
         permissionSet.getClass();
         // Mode 11 flattens the set in its iteration order and then builds the same intent as mode
         // 2.
         String[] permissions = (String[])((Collection)permissionSet).toArray(new String[0]);
         permissions.getClass();
         Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
         intent.getClass();
         return intent;
      }
      case 12: {
         ImageCropArgs args = (ImageCropArgs)input;
         args.getClass();
         Intent intent = new Intent(context, ImageCropActivity.class);
         // Mode 12 sends both crop arguments as extras; parseResult reads the cropped image back
         // from the RESULT_URI extra.
         intent.putExtra("io.sydarix.strong.image_crop.SOURCE_URI", args.sourceUri);
         intent.putExtra("io.sydarix.strong.image_crop.OPTIONS", args.options);
         return intent;
      }
      case 13: {
         NewExerciseArgs args = (NewExerciseArgs)input;
         // Mode 13 always sends an empty exercise id, unlike mode 14, and adds the name only when
         // args is non-null; null args are allowed.
         Intent intent = new Intent(context, NewExerciseActivity.class).putExtra("keyExerciseId", "");
         if (args != null) {
            intent.putExtra("name", args.name);
         }

         intent.getClass();
         return intent;
      }
      case 14: {
         String exerciseId = (String)input;
         exerciseId.getClass();
         Intent intent = new Intent(context, NewExerciseActivity.class).putExtra("keyExerciseId", exerciseId);
         intent.getClass();
         return intent;
      }
      case 15: {
         String data = (String)input;
         Intent intent = new Intent(context, RestTimerMechanicsActivity.class);
         // A null input selects MODE 2 with no DATA extra; otherwise MODE 1 carries the string.
         if (data == null) {
            intent.putExtra("MODE", 2);
         } else {
            intent.putExtra("MODE", 1);
            intent.putExtra("DATA", data);
         }

         return intent;
      }
      case 16: {
         UpgradeArgs args = (UpgradeArgs)input;
         args.getClass();
         // Mode 16 requires non-null args and sends only its page.
         Intent intent = new Intent(context, UpgradeActivity.class).putExtra("page", args.page);
         intent.getClass();
         return intent;
      }
      default: {
         // Every mode not matched above lands here, so the input must be a WarmUpArgs with a
         // non-null measurementId, or a cast or NullPointerException follows.
         WarmUpArgs args = (WarmUpArgs)input;
         args.getClass();
         int defaultMode = WarmUpSetsActivityDialog.DEFAULT_MODE;
         String measurementId = args.measurementId;
         double workSet = args.workSet;
         boolean hasWarmUpSets = args.hasWarmUpSets;
         measurementId.getClass();
         Intent intent = new Intent(context, WarmUpSetsActivityDialog.class).putExtra("argsHasWarmUpSets", hasWarmUpSets).putExtra("argsWorkSet", workSet).putExtra("extraMeasurementId", measurementId);
         intent.getClass();
         Intent result = intent.putExtra("setGroupId", args.setGroup.id);
         result.getClass();
         return result;
      }
      }
   }

   @Override
   public SynchronousResult getSynchronousResult(Context context, Object input) {
      byte mode = this.mode;
      switch(mode) {
      // Modes 0, 1 and 6 only null-check their input and return null, so the activity is always
      // launched.
      case 0:
         ((String)input).getClass();
         return null;
      case 1:
         ((MediaPickRequest)input).getClass();
         return null;
      case 2:
         return checkPermissionsGranted(context, (String[])input);
      case 3: {
         String permission = (String)input;
         permission.getClass();
         // Mode 3 skips the launch with TRUE when the permission is already held; otherwise null
         // lets the dialog run.
         return ContextCompat.checkSelfPermission(context, permission) == 0 ? new SynchronousResult(Boolean.TRUE) : null;
      }
      case 6:
         ((Uri)input).getClass();
         return null;
      case 11: {
         Set permissionSet = (Set)input;
         permissionSet.getClass();
         // checkPermissionsGranted returns non-null only when every permission is held, so each
         // entry below is TRUE and the filter keeps the whole set; for example, a held {CAMERA}
         // gives {CAMERA}, and an empty set gives an empty set.
         SynchronousResult result = checkPermissionsGranted(context, (String[])((Collection)permissionSet).toArray(new String[0]));
         if (result == null) {
            return null;
         }

         Object info = result.getValue();
         info.getClass();
         Map states = (Map)info;
         LinkedHashMap granted = new LinkedHashMap();
         for (Map.Entry entry : (Set<Map.Entry>)states.entrySet()) {
            Boolean isGranted = (Boolean)entry.getValue();
            isGranted.getClass();
            if (isGranted) {
               granted.put(entry.getKey(), entry.getValue());
            }
         }

         return new SynchronousResult(granted.keySet());
      }
      default:
         // Other modes use the base contract's default, which returns null, so they always launch.
         return super.getSynchronousResult(context, input);
      }
   }

   @Override
   public final Object parseResult(int resultCode, Intent intent) {
      byte mode = this.mode;
      switch(mode) {
      case 0:
         if (resultCode != -1) {
            // Any code other than RESULT_OK discards the intent, so a cancel yields null.
            intent = null;
         }

         return intent != null ? intent.getData() : null;
      case 1: {
         if (resultCode != -1) {
            intent = null;
         }

         Uri uri = null;
         if (intent != null) {
            uri = intent.getData();
            // Without a data URI, the first non-null clip item URI is used; the LinkedHashSet
            // drops duplicates while keeping item order.
            if (uri == null) {
               Collection<Uri> uris = new LinkedHashSet<Uri>();
               Uri data = intent.getData();
               if (data != null) {
                  uris.add(data);
               }

               ClipData clipData = intent.getClipData();
               List items;
               if (clipData == null && uris.isEmpty()) {
                  items = CollectionsKt.emptyList();
               } else {
                  if (clipData != null) {
                     int itemCount = clipData.getItemCount();

                     for (int index = 0; index < itemCount; ++index) {
                        Uri itemUri = clipData.getItemAt(index).getUri();
                        if (itemUri != null) {
                           uris.add(itemUri);
                        }
                     }
                  }

                  items = new ArrayList<Uri>(uris);
               }

               uri = (Uri)CollectionUtils.firstOrNull(items);
            }
         }

         return uri;
      }
      case 2:
         return parsePermissionsResult(intent, resultCode);
      case 3: {
         // Mode 3 asked for one permission, so any grant code of 0 means it was granted; a non-OK
         // result, a missing intent or a missing array gives FALSE.
         if (intent != null && resultCode == -1) {
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            boolean anyGranted = false;
            if (grantResults != null) {
               for (int grantResult : grantResults) {
                  if (grantResult == 0) {
                     anyGranted = true;
                     break;
                  }
               }
            }

            return anyGranted;
         }

         return Boolean.FALSE;
      }
      case 4:
         // Modes 4, 5 and 10 return the raw code and intent without interpreting them.
         return new ActivityResult(resultCode, intent);
      case 5:
         return new ActivityResult(resultCode, intent);
      case 6:
         return resultCode == -1 ? Boolean.TRUE : Boolean.FALSE;
      case 7:
         // Code 11 gives the selected ids with flag false, 10 gives them with flag true, and any
         // other code or a missing intent gives an empty list with false; for example, code 10
         // with [a, b] yields ([a, b], true).
         return resultCode == 11 && intent != null ? new ExerciseSelection(intent.getStringArrayListExtra("selected_exercises"), false) : (resultCode == 10 && intent != null ? new ExerciseSelection(intent.getStringArrayListExtra("selected_exercises"), true) : new ExerciseSelection(Collections.EMPTY_LIST, false));
      case 8: {
         ObjectPair pair = null;
         if (resultCode == -1 && intent != null) {
            List selected = intent.getStringArrayListExtra("selected_exercises");
            // The result must carry a selected_exercises list with at least one entry; only the
            // first is kept, and an empty list makes get(0) throw IndexOutOfBoundsException.
            pair = new ObjectPair(intent.getStringExtra("set_group_id"), (String)selected.get(0));
         }

         return pair;
      }
      case 9: {
         String data = null;
         if (intent != null) {
            data = intent.getStringExtra("DATA");
         }

         // A missing intent or DATA extra becomes an empty string, so the result never holds null;
         // the flag is true only for RESULT_OK.
         if (data == null) {
            data = "";
         }

         return new ResultFlag(data, resultCode == -1);
      }
      case 10:
         return new ActivityResult(resultCode, intent);
      case 11: {
         Map states = parsePermissionsResult(intent, resultCode);
         LinkedHashMap granted = new LinkedHashMap();
         // This is the same filtering as in getSynchronousResult, but denials can occur here, so
         // only granted names remain, in request order; for example, {A=true, B=false} gives {A}.
         for (Map.Entry entry : (Set<Map.Entry>)states.entrySet()) {
            Boolean isGranted = (Boolean)entry.getValue();
            isGranted.getClass();
            if (isGranted) {
               granted.put(entry.getKey(), entry.getValue());
            }
         }

         return granted.keySet();
      }
      case 12:
         if (resultCode == -1 && intent != null) {
            // Anything short of RESULT_OK with a non-null RESULT_URI, a cancel included, becomes
            // the CropCancelled singleton.
            Uri resultUri = (Uri)intent.getParcelableExtra("io.sydarix.strong.image_crop.RESULT_URI");
            if (resultUri != null) {
               return new UriSuccess(resultUri);
            }
         }

         return CropCancelled.INSTANCE;
      case 13:
         if (resultCode == -1 && intent != null) {
            // Null is returned unless RESULT_OK arrives with an id extra.
            String id = intent.getStringExtra("id");
            if (id != null) {
               return new NewExerciseResult(id);
            }
         }

         return null;
      case 14:
         // Mode 14 reports true for codes 11 and 12 only; RESULT_OK (-1) itself gives false.
         if (resultCode != 11 && resultCode != 12) {
            return false;
         } else {
            return true;
         }
      case 15:
         return resultCode == -1 ? Boolean.TRUE : Boolean.FALSE;
      case 16:
         return new PurchaseResult(resultCode == -1);
      default:
         // The default branch, like mode 15, reports success only for RESULT_OK.
         return resultCode == -1 ? Boolean.TRUE : Boolean.FALSE;
      }
   }
}
