/*
 * Holds static helpers that mostly forward to Android, AndroidX, WorkManager and Kotlin reflection
 * APIs, plus a few routines that do their own work. The larger ones turn a stored UserRealm into a
 * User graph, schedule one reminder through WorkManager under a single unique work name, and walk
 * Kotlin type arguments recursively with a shared visited set. Another reads a metadata table out
 * of a memory-mapped binary that starts with a big-endian table directory. The helpers share no
 * state, and each call works only on its arguments. The type-walking methods pass the same visited
 * and collected sets down every recursive step, so those sets decide where recursion stops.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.internal.ConversionUtilsKt;
import androidx.credentials.provider.PendingIntentHandler;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import io.sydarix.data.user.UserGoalsRealm;
import io.sydarix.data.user.UserPurchaseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.strong.workers.ScheduledWorkoutWorker;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.full.IllegalPropertyDelegateAccessException;

import timber.log.Timber;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;
import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;
import androidx.work.ListenableFutureKt;
import com.google.common.util.concurrent.ListenableFuture;
import io.github.xilinjia.krdb.types.RealmInstant;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.KCallablesJvm;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import androidx.compose.runtime.Composer;

public abstract class AppHelpers2 {
   public static final int DEFAULT_FIRST = 0;
   public static final int DEFAULT_SECOND = 0;

   /**
    * Copies the intent's text extras and the URIs into a ClipData so they travel as clip items.
    * uris must hold at least one Uri, because index 0 is read without a check and feeds the first
    * item.
    */
   public static void attachShareUris(Intent intent, ArrayList uris) {
      CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
      String htmlText = intent.getStringExtra("android.intent.extra.HTML_TEXT");
      // Only the first item carries the text and HTML extras, together with the first URI. The
      // clip's single MIME type is the intent's own type, which may be null.
      ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(text, htmlText, null, (Uri) uris.get(0)));
      int size = uris.size();

      // Starting at 1 skips the URI already placed in the first item, so a list of three URIs ends
      // as a clip with three items.
      for (int index = 1; index < size; index++) {
         Uri uri = (Uri) uris.get(index);
         clipData.addItem(new ClipData.Item(uri));
      }

      intent.setClipData(clipData);
      intent.addFlags(1);
   }

   /**
    * On API 34 and above the platform helper does the extraction. Below that, the response is
    * rebuilt from a nested bundle, and null comes back whenever the bundle, its type string or its
    * request-data bundle is absent.
    */
   public static CreateCredentialResponse getCreateCredentialResponse(Intent intent, String type) {
      if (Build.VERSION.SDK_INT >= 34) {
         return PendingIntentHandler.Api34Impl.extractCreateCredentialResponse(type, intent);
      }
      Bundle response = intent.getBundleExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE");
      if (response != null) {
         String responseType = response.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_RESPONSE_TYPE");
         if (responseType != null) {
            Bundle requestData = response.getBundle("androidx.credentials.provider.extra.CREATE_CREDENTIAL_REQUEST_DATA");
            if (requestData != null) {
               return CreateCredentialResponse.createFrom(responseType, requestData);
            }
         }
      }
      return null;
   }

   /**
    * A missing bundle yields null, but a bundle with no type string is treated as malformed and
    * throws IllegalArgumentException. The message may be null and is passed through as it is.
    */
   public static CreateCredentialException getCreateCredentialException(Intent intent) {
      if (Build.VERSION.SDK_INT >= 34) {
         return PendingIntentHandler.Api34Impl.extractCreateCredentialException(intent);
      }
      Bundle exception = intent.getBundleExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION");
      if (exception == null) {
         return null;
      }
      String exceptionType = exception.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE");
      if (exceptionType != null) {
         return ConversionUtilsKt.toJetpackCreateException(exceptionType, exception.getCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"));
      }
      throw new IllegalArgumentException("Bundle was missing exception type.");
   }

   /**
    * Pairs are put into a new holder in argument order. An empty array gives a holder with nothing
    * put into it.
    */
   public static final CombinedHolder combineAll(ObjectPair... pairs) {
      if (pairs.length == 0) {
         return new CombinedHolder();
      }
      CombinedHolder holder = new CombinedHolder();
      for (ObjectPair pair : pairs) {
         holder.put(pair.first, pair.second);
      }
      return holder;
   }

   public static final boolean longsEqual(long first, long second) {
      return first == second;
   }

   /**
    * Builds a User from a UserRealm in one pass, grouping fields into Auth, Goals, UserSettings
    * and Subscription. Each nullable RealmInstant becomes a Date or stays null, and goals stays
    * null when the realm has none.
    */
   public static final User mapUserRealm(UserRealm realm) {
      String id = realm.getId();
      String name = realm.getName();
      String username = realm.getUsername();
      String avatar = realm.getAvatar();
      RealmInstant created = realm.getCreated();
      Date createdDate = created != null ? InstantDates.toDate(created) : null;
      String email = realm.getEmail();
      boolean emailVerified = realm.getEmailVerified();
      Set availableLogins = CollectionUtils.toSet(realm.getAvailableLogins());
      Auth auth = new Auth(email, emailVerified, availableLogins);
      UserGoalsRealm goalsRealm = realm.getGoals();
      Goals goals;
      if (goalsRealm != null) {
         Integer workoutsPerWeek = goalsRealm.getWorkoutsPerWeek();
         Float carbs = goalsRealm.getNutritionCarbs();
         Float fat = goalsRealm.getNutritionFat();
         Float protein = goalsRealm.getNutritionProtein();
         // Goals takes the three nutrition values first and the weekly workout count last, which
         // is not the order they were read in.
         goals = new Goals(carbs, fat, protein, workoutsPerWeek);
      } else {
         goals = null;
      }

      RealmInstant statistics = realm.getStatisticsDate();
      Date statisticsDate = statistics != null ? InstantDates.toDate(statistics) : null;
      int firstWeekday = realm.getFirstWeekday();
      UserPreferences preferences = realm.getPreferencesObject();
      // The preferences object gets the user id as its name before it goes into UserSettings.
      preferences.setName(realm.getId());
      Unit unit = Unit.INSTANCE;
      boolean autoTimerFullScreen = realm.getAutoTimerFullScreen();
      boolean soundEffects = realm.getSoundEffects();
      boolean neverSleep = realm.getNeverSleep();
      boolean timerVibrate = realm.getTimerVibrate();
      boolean previousSetFromSameTemplate = realm.getPreviousSetFromSameTemplate();
      int restTimerSound = realm.getRestTimerSound();
      boolean lockCompletedSets = realm.getLockCompletedSets();
      UserSettings settings = new UserSettings(statisticsDate, firstWeekday, preferences, autoTimerFullScreen, soundEffects, neverSleep, timerVibrate, previousSetFromSameTemplate, restTimerSound, lockCompletedSets);
      Set upgrades = CollectionUtils.toSet(realm.getUpgrades());
      RealmInstant proExpiration = realm.getProExpirationDate();
      Date proExpirationDate = proExpiration != null ? InstantDates.toDate(proExpiration) : null;
      RealmInstant secondaryExpiration = realm.getMattExpirationDate();
      Date secondaryExpirationDate = secondaryExpiration != null ? InstantDates.toDate(secondaryExpiration) : null;
      Iterable purchases = realm.getPurchases();
      // The list is presized to the purchase count when purchases is a Collection, and to 10
      // otherwise. This only affects initial capacity, not the result.
      int size = CollectionsKt.collectionSizeOrDefault(purchases, 10);
      ArrayList summaries = new ArrayList<>(size);

      // Each purchase maps to one PurchaseSummary in iteration order. Its start and end instants
      // are converted null-safely, like the user's dates.
      for (UserPurchaseRealm purchase : (Iterable<UserPurchaseRealm>) purchases) {
         String purchaseId = purchase.getPurchaseId();
         String sku = purchase.getSku();
         RealmInstant start = purchase.getStartTime();
         Date startDate = start != null ? InstantDates.toDate(start) : null;
         RealmInstant end = purchase.getEndTime();
         Date endDate = end != null ? InstantDates.toDate(end) : null;
         boolean autoRenewing = purchase.getAutoRenewing();
         String source = purchase.getSource();
         String paymentState = purchase.getPaymentState();
         summaries.add(new PurchaseSummary(purchaseId, sku, startDate, endDate, autoRenewing, source, paymentState));
      }

      Subscription subscription = new Subscription(upgrades, proExpirationDate, secondaryExpirationDate, summaries);
      return new User(id, name, username, avatar, createdDate, auth, goals, settings, subscription);
   }

   /**
    * When the source already holds a value, the result is created with function applied to it, so
    * observers see a mapped value before any source change. Otherwise the result starts
    * uninitialized, and later source values reach it through the action registered with addSource.
    */
   public static final MediatorLiveData mapLiveData(LiveData source, Function1 function) {
      MediatorLiveData result;
      if (source.isInitialized()) {
         result = new MediatorLiveData(function.invoke(source.getValue()));
      } else {
         result = new MediatorLiveData();
      }

      RealmActionFunction action = new RealmActionFunction(result, function, (byte) 17);
      result.addSource(source, new ObserverWrapper(action, (byte) 6));
      return result;
   }

   /**
    * Forwards executor, reason and function to WorkManager's ListenableFutureKt.executeAsync and
    * returns the future it creates.
    */
   public static final ListenableFuture executeAsync(Object key, String reason, Executor executor, Function0 function) {
      return ListenableFutureKt.executeAsync(executor, reason, function);
   }

   /**
    * Returns whatever kotlinx.coroutines yield returns for this continuation, which lets other
    * coroutines on the same dispatcher run first. The result may be the suspension marker rather
    * than a finished value.
    */
   public static final Object runSuspendBlocking(Continuation continuation) {
      return YieldKt.yield(continuation);
   }

   /**
    * Keeps at most one pending reminder. The unique work is cancelled first, and then at most one
    * request is enqueued under the same name, so with no user or no qualifying workout nothing
    * stays scheduled.
    */
   public static void scheduleWorkoutNotifications(Context context, UserRepository userRepository, RealmLookup database) {
      Timber.i("scheduling notifications");
      WorkManager workManager = WorkManager.getInstance(context);
      workManager.cancelUniqueWork("scheduled_workout_worker");
      // now is read once, so every candidate's delay is measured from the same instant.
      long now = new Date().getTime();
      if (((UserRealmRepository) userRepository).getUser() != null) {
         // Walks the workouts in the comparator's sorted order and stops at the first one that has
         // a reminder and a positive delay.
         Iterator iterator = CollectionUtils.sortedWith(((WorkoutRepository) database).getWorkoutsWithReminders(), new VariableComparator((byte) 26)).iterator();
         Object next;
         while (true) {
            if (!iterator.hasNext()) {
               next = null;
               break;
            }
            next = iterator.next();
            Workout candidate = (Workout) next;
            if (candidate.reminderMinutesBefore == null) {
               continue;
            }
            Date candidateStart = candidate.startDate;
            long candidateStartTime = candidateStart.getTime();
            Integer candidateReminder = candidate.reminderMinutesBefore;
            // The delay in minutes is start time minus reminder minutes times 60000 minus now,
            // divided by 60000 and truncated toward zero. A workout 90 minutes away with a
            // 30-minute reminder gives 60, while one 30.5 minutes away with a 30-minute reminder
            // gives 0 and is skipped. Every candidate with a reminder needs a non-null startDate
            // here.
            if ((long) ((candidateStartTime - candidateReminder.intValue() * 60000 - now) / 60000.0) > 0L) {
               break;
            }
         }

         Workout workout = (Workout) next;
         // Null means the loop ran out of workouts without finding a positive delay, and the
         // earlier cancel then leaves no reminder pending.
         if (workout == null) {
            return;
         }

         Object[] logArgs = new Object[4];
         String workoutId = (String) (logArgs[0] = workout.id);
         Integer reminderMinutes = workout.reminderMinutesBefore;
         Date startDate = workout.startDate;
         long startTime = startDate.getTime();
         // This is the same formula the loop checked, with the same now, so the delay here is at
         // least 1 minute.
         long delayMinutes = (long) ((startTime - reminderMinutes.intValue() * 60000 - now) / 60000.0);
         WorkRequest.Builder builder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ScheduledWorkoutWorker.class).setInitialDelay(delayMinutes, TimeUnit.MINUTES);
         LinkedHashMap inputValues = new LinkedHashMap<>();
         // The input data holds only the workout id, under the key workout.id.
         inputValues.put("workout.id", workoutId);
         // build() checks the data's size limit.
         Data inputData = new Data.Builder().putAll(inputValues).build();
         OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setInputData(inputData)).build();
         WorkManager manager = WorkManager.getInstance(context);
         // REPLACE under the same name as the earlier cancel makes this request supersede any
         // reminder still pending.
         manager.enqueueUniqueWork("scheduled_workout_worker", ExistingWorkPolicy.REPLACE, request);
         Timber.Forest log = Timber.Forest;
         logArgs[1] = delayMinutes;
         logArgs[2] = reminderMinutes;
         // logArgs ends up holding the id, the delay, the reminder minutes and the start time as
         // hours and minutes in US locale, filling the four placeholders in order.
         logArgs[3] = new SimpleDateFormat("HH:mm", Locale.US).format(startDate);
         log.v("scheduled notification for %s in %d minutes but workout starts %s minutes later at %s", logArgs);
         return;
      }
   }

   public static final boolean hasMatchingUpperBound(TypeParameterDescriptor parameter, TypeConstructor constructor, Set visited) {
      return TypeUtilsKt.hasTypeParameterRecursiveBounds(parameter, constructor, visited);
   }

   public static final boolean areEqualTypes(KotlinType first, KotlinType second) {
      return KotlinTypeChecker.DEFAULT.equalTypes(first, second);
   }

   public static final MemberScope getTypeMemberScope(KotlinType type) {
      return type.getMemberScope();
   }

   /**
    * Mirrors source into a new MediatorLiveData. firstChange is true only when the result starts
    * without a value, and because it is a Ref the action holds the same mutable flag.
    */
   public static final MediatorLiveData toLiveDataCopy(LiveData source) {
      Ref.BooleanRef firstChange = new Ref.BooleanRef();
      firstChange.element = true;
      MediatorLiveData result;
      if (source.isInitialized()) {
         firstChange.element = false;
         result = new MediatorLiveData(source.getValue());
      } else {
         result = new MediatorLiveData();
      }

      RealmActionFunction action = new RealmActionFunction(result, firstChange, (byte) 18);
      result.addSource(source, new ObserverWrapper(action, (byte) 6));
      return result;
   }

   /**
    * Reads the value behind a property's delegate member by reflection. A Field is read on the
    * receiver, while a Method is invoked statically with 0, 1 or 2 arguments, depending on its
    * parameter count.
    */
   public static final Object getDelegateValue(KPropertyImpl property, Member member) {
      try {
         try {
            Object noValue = CallableReference.NO_RECEIVER;
            receiverCheck: {
               if (noValue == null || noValue == null) {
                  List parameters = property.getParameters();
                  parameterScan: {
                     if (parameters == null || !parameters.isEmpty()) {
                        Iterator iterator = parameters.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              break parameterScan;
                           }
                        } while (((KParameter) iterator.next()).getKind() != KParameter.Kind.EXTENSION_RECEIVER);
                        break receiverCheck;
                     }
                  }
                  throw new RuntimeException("'" + property
                        + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
               }
            }

            // An unbound property, or a bound one whose receiver is the NO_RECEIVER marker, ends
            // up with a null receiver.
            Object receiver;
            if (property.isBound()) {
               receiver = property.getBoundReceiver();
            } else {
               receiver = null;
            }
            if (receiver == CallableReference.NO_RECEIVER) {
               receiver = null;
            }
            property.isBound();
            AccessibleObject accessible;
            if (member != null) {
               accessible = (AccessibleObject) member;
            } else {
               accessible = null;
            }
            // Accessibility is set to match the property's own isAccessible setting before the
            // read. With false, a private member makes get or invoke throw IllegalAccessException.
            if (accessible != null) {
               accessible.setAccessible(KCallablesJvm.isAccessible(property));
            }
            // A property without a delegate member yields null rather than an error.
            if (member == null) {
               return null;
            }
            if (member instanceof Field) {
               return ((Field) member).get(receiver);
            }
            if (!(member instanceof Method)) {
               throw new AssertionError("delegate field/method " + member + " neither field nor method");
            }

            int parameterCount = ((Method) member).getParameterTypes().length;
            if (parameterCount != 0) {
               if (parameterCount != 1) {
                  if (parameterCount != 2) {
                     throw new AssertionError("delegate method " + member + " should take 0, 1, or 2 parameters");
                  }
                  Method method = (Method) member;
                  Object[] arguments = new Object[2];
                  arguments[0] = receiver;
                  Class secondType = ((Method) member).getParameterTypes()[1];
                  // The second argument is the default value of its declared type from UtilKt. For
                  // a primitive parameter this avoids passing null, which invoke cannot unbox.
                  arguments[1] = UtilKt.defaultPrimitiveValue(secondType);
                  return method.invoke(null, arguments);
               }
               Method method = (Method) member;
               // With one parameter, a null receiver is replaced by the default value of that
               // parameter's type, for the same unboxing reason.
               if (receiver == null) {
                  Class firstType = ((Method) member).getParameterTypes()[0];
                  receiver = UtilKt.defaultPrimitiveValue(firstType);
               }
               return method.invoke(null, receiver);
            }
            return ((Method) member).invoke(null, null);
         } catch (IllegalAccessException e) {
            throw new IllegalPropertyDelegateAccessException(e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns true when the property's signature matches the LOCAL_PROPERTY_SIGNATURE pattern held
    * by the KDeclarationContainerImpl companion.
    */
   public static final boolean hasPlatformSignature(KPropertyImpl property) {
      return kotlin.reflect.jvm.internal.KDeclarationContainerImpl.Companion.getLOCAL_PROPERTY_SIGNATURE$kotlin_reflection().matches(property.getSignature());
   }

   public static final KotlinType findClassUpperBound(TypeParameterDescriptor parameter) {
      return TypeUtilsKt.getRepresentativeUpperBound(parameter);
   }

   /**
    * Answers whether superTypeConstructor is the type's own constructor or appears recursively in
    * any of its type arguments. For List<Set<T>> checked against T's constructor, it recurses into
    * Set<T>, then into T, and returns true.
    */
   public static final boolean hasSupertypeConstructor(KotlinType type, TypeConstructor superTypeConstructor, Set visited) {
      if (!Objects2.areEqual(type.getConstructor(), superTypeConstructor)) {
         ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
         ClassifierDescriptorWithTypeParameters descriptor;
         if (classifier instanceof ClassifierDescriptorWithTypeParameters) {
            descriptor = (ClassifierDescriptorWithTypeParameters) classifier;
         } else {
            descriptor = null;
         }

         List typeParameters;
         if (descriptor != null) {
            typeParameters = descriptor.getDeclaredTypeParameters();
         } else {
            typeParameters = null;
         }

         Iterable arguments = CollectionsKt.withIndex(type.getArguments());
         // A type with a different constructor and no arguments cannot contain the target, so the
         // answer is false.
         if (!type.getArguments().isEmpty()) {
            Iterator iterator = arguments.iterator();
            boolean matches;
            do {
               if (!iterator.hasNext()) {
                  return false;
               }
               IndexedValue indexed = (IndexedValue) iterator.next();
               int index = indexed.getIndex();
               TypeProjection projection = (TypeProjection) indexed.getValue();
               TypeParameterDescriptor typeParameter;
               if (typeParameters != null) {
                  typeParameter = (TypeParameterDescriptor) CollectionsKt.getOrNull(typeParameters, index);
               } else {
                  typeParameter = null;
               }

               // Star projections, and arguments whose declared parameter is already in visited,
               // count as no match instead of being followed. This stops the walk at parameters
               // that were already seen.
               if (typeParameter != null && visited != null && visited.contains(typeParameter) || projection.isStarProjection()) {
                  matches = false;
               } else {
                  KotlinType argumentType = projection.getType();
                  matches = hasSupertypeConstructor(argumentType, superTypeConstructor, visited);
               }
            } while (!matches);
            return true;
         }
         return false;
      }
      return true;
   }

   public static final TypeProjection createTypeProjection(KotlinType type, Variance projectionKind, TypeParameterDescriptor parameter) {
      return TypeUtilsKt.createProjection(type, projectionKind, parameter);
   }

   /**
    * Finds the table tagged 'meta' in the directory, then the first entry inside it tagged 'Emji'
    * or 'emji', and returns a MetadataTable positioned at that entry's root. It works on a
    * duplicate, so the caller's buffer position and byte order stay untouched.
    */
   public static MetadataTable readMetadata(MappedByteBuffer buffer) {
      ByteBuffer data = buffer.duplicate();
      data.order(ByteOrder.BIG_ENDIAN);
      ((Buffer) data).position(data.position() + 4);
      int tableCount = data.getShort() & 0xffff;
      // A directory with more than 100 records is treated as unreadable.
      if (tableCount <= 100) {
         ((Buffer) data).position(data.position() + 6);
         int entryIndex = 0;
         int tableIndex = 0;
         long metaOffset;
         while (true) {
            if (tableIndex >= tableCount) {
               metaOffset = -1L;
               break;
            }
            // Each record is read as a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more
            // skipped bytes. The mask keeps an offset at or above 2^31 positive in the long.
            int tag = data.getInt();
            ((Buffer) data).position(data.position() + 4);
            metaOffset = data.getInt() & 0xffffffffL;
            ((Buffer) data).position(data.position() + 4);
            // table tag 'meta'
            if (1835365473 == tag) {
               break;
            }
            tableIndex++;
         }

         // metaOffset is absolute, so moving by its distance from the current position lands on
         // the table start. Another 12 bytes are skipped before the entry count.
         if (metaOffset != -1L) {
            int skip = (int) (metaOffset - data.position());
            ((Buffer) data).position(data.position() + skip);
            ((Buffer) data).position(data.position() + 12);
            long entryCount = data.getInt() & 0xffffffffL;
            while (entryIndex < entryCount) {
               // Each entry is 12 bytes: a tag, an offset relative to the table start, and a
               // length that is read and ignored.
               int tag = data.getInt();
               long dataOffset = data.getInt() & 0xffffffffL;
               data.getInt();
               // entry tags 'Emji' and 'emji'
               if (1164798569 != tag && 1701669481 != tag) {
                  entryIndex++;
                  continue;
               }
               ((Buffer) data).position((int) (dataOffset + metaOffset));
               MetadataTable table = new MetadataTable();
               // The entry body is read little-endian. Its first int is the distance to the root,
               // and the int stored at the root is subtracted from the root position to give
               // vtableStart, whose first short becomes vtableSize. At position 1040 with a first
               // int of 12 the root is 1052, and an int of 8 there gives a vtableStart of 1044.
               data.order(ByteOrder.LITTLE_ENDIAN);
               int rootOffset = data.getInt(data.position());
               int rootPosition = data.position() + rootOffset;
               table.buffer = data;
               table.position = rootPosition;
               int vtableStart = table.vtableStart = rootPosition - data.getInt(rootPosition);
               table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
               return table;
            }
         }
         // Reached when there is no 'meta' record or no matching entry. If MetadataErrors.fail
         // returns, null is returned.
         MetadataErrors.fail("Cannot read metadata.");
         return null;
      }
      MetadataErrors.fail("Cannot read metadata.");
      return null;
   }

   public static final void renderContent(String text, GlanceModifier modifier, androidx.glance.text.TextStyle style, int maxLines, Composer composer, int changed, int defaults) {
      TextKt.Text(text, modifier, style, maxLines, composer, changed, defaults);
   }

   /**
    * Removes every span of the same class with exactly this range and flag value 33, then sets the
    * new span with those flags. Repeating the call for one range therefore leaves a single such
    * span, while spans of that class with other ranges or flags remain.
    */
   public static void replaceExclusiveSpan(SpannableStringBuilder builder, Object span, int start, int end) {
      for (Object existing : builder.getSpans(start, end, span.getClass())) {
         if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing);
         }
      }

      builder.setSpan(span, start, end, 33);
   }

   /**
    * Adds to collected the type-parameter descriptors reachable from the type whose constructor
    * differs from the target's. For a parameter that has the target's constructor it follows the
    * upper bounds; for any other type it follows the type arguments.
    */
   public static final void collectSubtypeBounds(KotlinType type, KotlinType target, LinkedHashSet collected, Set visited) {
      ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
      if (classifier instanceof TypeParameterDescriptor) {
         if (!Objects2.areEqual(type.getConstructor(), target.getConstructor())) {
            collected.add(classifier);
            return;
         }

         for (KotlinType bound : (List<KotlinType>) ((TypeParameterDescriptor) classifier).getUpperBounds()) {
            collectSubtypeBounds(bound, target, collected, visited);
         }
      } else {
         ClassifierDescriptor typeClassifier = type.getConstructor().getDeclarationDescriptor();
         ClassifierDescriptorWithTypeParameters descriptor;
         if (typeClassifier instanceof ClassifierDescriptorWithTypeParameters) {
            descriptor = (ClassifierDescriptorWithTypeParameters) typeClassifier;
         } else {
            descriptor = null;
         }

         List typeParameters;
         if (descriptor != null) {
            typeParameters = descriptor.getDeclaredTypeParameters();
         } else {
            typeParameters = null;
         }

         Iterator iterator = type.getArguments().iterator();
         int index = 0;
         while (iterator.hasNext()) {
            int nextIndex = index + 1;
            TypeProjection projection = (TypeProjection) iterator.next();
            TypeParameterDescriptor typeParameter;
            if (typeParameters != null) {
               typeParameter = (TypeParameterDescriptor) CollectionsKt.getOrNull(typeParameters, index);
            } else {
               typeParameter = null;
            }

            // An argument is followed only when its parameter is not in visited, it is not a star
            // projection, its classifier is not already collected, and its constructor is not the
            // target's. The collected check keeps a descriptor from being reached twice by
            // different paths.
            if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) && !projection.isStarProjection()
                  && !collected.contains( projection.getType().getConstructor().getDeclarationDescriptor())
                  && !Objects2.areEqual(projection.getType().getConstructor(), target.getConstructor())) {
               KotlinType argumentType = projection.getType();
               collectSubtypeBounds(argumentType, target, collected, visited);
            }
            // index keeps each argument paired with the declared parameter at the same position,
            // or with null when there are fewer parameters.
            index = nextIndex;
         }
      }
   }

   public static final KotlinType withAnnotations(KotlinType type, Annotations annotations) {
      return TypeUtilsKt.replaceAnnotations(type, annotations);
   }

   public static final SimpleType toSimpleType(KotlinType type) {
      return TypeSubstitutionKt.asSimpleType(type);
   }

   /**
    * Replaces every type argument with a star projection and returns the result as a SimpleType,
    * casting it when it already is one and converting it otherwise. The replacement is recomputed
    * for the check and again for the result.
    */
   public static final SimpleType approximateSimpleType(KotlinType type) {
      return TypeUtilsKt.replaceArgumentsWithStarProjections(type) instanceof SimpleType ? (SimpleType) TypeUtilsKt.replaceArgumentsWithStarProjections(type) : TypeSubstitutionKt.asSimpleType(TypeUtilsKt.replaceArgumentsWithStarProjections(type));
   }

   /**
    * Converts value by mode: 0 multiplies by screenSize, 1 by lineHeight, and 2 keeps the value.
    * Any other mode, or an input equal to the marker -Float.MAX_VALUE, returns that marker; for
    * mode 1, value 1.5 and lineHeight 20, the result is 30.
    */
   public static float scaleByMode(int mode, float value, int lineHeight, int screenSize) {
      if (value == -3.4028235E38F) {
         return -3.4028235E38F;
      } else if (mode != 0) {
         if (mode != 1) {
            return mode != 2 ? -3.4028235E38F : value;
         } else {
            return (float) lineHeight * value;
         }
      } else {
         return (float) screenSize * value;
      }
   }

   /**
    * Linear interpolation: fraction 0 gives start and 1 gives stop, so start 10, stop 20 and
    * fraction 0.25 give 12.5. Fractions outside 0 to 1 extrapolate.
    */
   public static float lerpFloat(float start, float stop, float fraction) {
      return (1.0F - fraction) * start + fraction * stop;
   }

   /**
    * Throws its argument through an erased type parameter, so checked exceptions leave without
    * being wrapped. The declared return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Sets the holder's maxWidth to -Float.MAX_VALUE and maxLines to Integer.MIN_VALUE, then strips
    * every AbsoluteSizeSpan and RelativeSizeSpan from its text. Text that is not Spanned is left
    * as it is.
    */
   public static void resetTextSizeSpans(TextHolder holder) {
      holder.maxWidth = -3.4028235E38F;
      holder.maxLines = Integer.MIN_VALUE;
      CharSequence text = holder.text;
      if (text instanceof Spanned) {
         // Spanned text that is not Spannable is first copied into a SpannableString. The cached
         // layout is cleared because it belonged to the replaced text object.
         if (!(text instanceof Spannable)) {
            text = SpannableString.valueOf(text);
            holder.text = text;
            holder.cachedLayout = null;
         }

         Spannable spannable = (Spannable) text;
         int length = spannable.length();
         // getSpans returns an array before any span is removed, so removing spans inside the loop
         // does not disturb the iteration.
         for (Object span : spannable.getSpans(0, length, Object.class)) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }
   }

   /**
    * Opens the preferences file named after the package plus _preferences, so package a.b gives
    * a.b_preferences, with mode 0.
    */
   public static SharedPreferences getAppPreferences(Context context) {
      return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
   }

   /**
    * Codes 1 through 15 come back unchanged. Every other value, including 0, negatives and
    * anything above 15, maps to 0.
    */
   public static int toKnownCode(int code) {
      switch (code) {
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 5;
         case 6:
            return 6;
         case 7:
            return 7;
         case 8:
            return 8;
         case 9:
            return 9;
         case 10:
            return 10;
         case 11:
            return 11;
         case 12:
            return 12;
         case 13:
            return 13;
         case 14:
            return 14;
         case 15:
            return 15;
         default:
            return 0;
      }
   }

   /**
    * Adds up the elements' hash codes with int overflow wrapping, counting null as 0. An empty
    * collection gives 0, and the sum does not depend on iteration order.
    */
   public static int sumOfHashCodes(Collection elements) {
      Iterator iterator = elements.iterator();
      int hash = 0;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         hash += element != null ? element.hashCode() : 0;
      }
      return hash;
   }
}
