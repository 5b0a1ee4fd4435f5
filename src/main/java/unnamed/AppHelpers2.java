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

public abstract class AppHelpers2 {
   public static final int DEFAULT_FIRST = 0;
   public static final int DEFAULT_SECOND = 0;

   /**
    * uris must not be empty. The first URI shares an item with the text and HTML extras, and each
    * further URI gets its own item.
    */
   public static void attachShareUris(Intent intent, ArrayList uris) {
      CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
      String htmlText = intent.getStringExtra("android.intent.extra.HTML_TEXT");
      // The intent's type is the clip's only MIME type.
      ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(text, htmlText, null, (Uri) uris.get(0)));
      int size = uris.size();

      for (int index = 1; index < size; index++) {
         Uri uri = (Uri) uris.get(index);
         clipData.addItem(new ClipData.Item(uri));
      }

      intent.setClipData(clipData);
      // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, covering every URI placed in the clip data.
      intent.addFlags(1);
   }

   /**
    * Below API 34 the response is rebuilt from the extras. It is null when the bundle, its type or
    * its request data is missing.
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
    * Null when no exception bundle is present. A bundle without a type goes to
    * throwIllegalArgument.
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
      MultiTypeDispatcher.throwIllegalArgument("Bundle was missing exception type.");
      return null;
   }

   /**
    * Empty input gives an empty holder; the result is always a new instance.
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

   public static final User mapUserRealm(UserRealm realm) {
      String id = realm.getId();
      String name = realm.getName();
      String username = realm.getUsername();
      String avatar = realm.getAvatar();
      DateHolder created = realm.getCreated();
      // Each optional date is converted only when present; null stays null.
      Date createdDate = created != null ? RealmInstantConverter.toDate(created) : null;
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
         goals = new Goals(carbs, fat, protein, workoutsPerWeek);
      } else {
         goals = null;
      }

      DateHolder statistics = realm.getStatisticsDate();
      Date statisticsDate = statistics != null ? RealmInstantConverter.toDate(statistics) : null;
      int firstWeekday = realm.getFirstWeekday();
      UserPreferences preferences = realm.getPreferencesObject();
      // The preferences object gets the user id as its name before it goes into Settings2.
      preferences.name = realm.getId();
      Unit unit = Unit.INSTANCE;
      boolean autoTimerFullScreen = realm.getAutoTimerFullScreen();
      boolean soundEffects = realm.getSoundEffects();
      boolean neverSleep = realm.getNeverSleep();
      boolean timerVibrate = realm.getTimerVibrate();
      boolean previousSetFromSameTemplate = realm.getPreviousSetFromSameTemplate();
      int restTimerSound = realm.getRestTimerSound();
      boolean lockCompletedSets = realm.getLockCompletedSets();
      Settings2 settings = new Settings2(statisticsDate, firstWeekday, preferences, autoTimerFullScreen, soundEffects, neverSleep, timerVibrate, previousSetFromSameTemplate, restTimerSound, lockCompletedSets);
      Set upgrades = CollectionUtils.toSet(realm.getUpgrades());
      DateHolder proExpiration = realm.getProExpirationDate();
      Date proExpirationDate = proExpiration != null ? RealmInstantConverter.toDate(proExpiration) : null;
      DateHolder secondaryExpiration = realm.getSecondaryExpirationDate();
      Date secondaryExpirationDate = secondaryExpiration != null ? RealmInstantConverter.toDate(secondaryExpiration) : null;
      Iterable purchases = realm.getPurchases();
      int size = CollectionSizes.sizeOrDefault(purchases, 10);
      ArrayList summaries = new ArrayList<>(size);

      for (UserPurchaseRealm purchase : (Iterable<UserPurchaseRealm>) purchases) {
         String purchaseId = purchase.getPurchaseId();
         String sku = purchase.getSku();
         DateHolder start = purchase.getStartTime();
         Date startDate = start != null ? RealmInstantConverter.toDate(start) : null;
         DateHolder end = purchase.getEndTime();
         Date endDate = end != null ? RealmInstantConverter.toDate(end) : null;
         boolean autoRenewing = purchase.getAutoRenewing();
         String source = purchase.getSource();
         String paymentState = purchase.getPaymentState();
         summaries.add(new PurchaseSummary(purchaseId, sku, startDate, endDate, autoRenewing, source, paymentState));
      }

      Subscription subscription = new Subscription(upgrades, proExpirationDate, secondaryExpirationDate, summaries);
      return new User(id, name, username, avatar, createdDate, auth, goals, settings, subscription);
   }

   public static final MediatorLiveData mapLiveData(LiveData source, Function1 function) {
      MediatorLiveData result;
      // The result gets a mapped initial value only if the source was ever set; otherwise it stays
      // unset, and function is not called up front.
      if (source.isInitialized()) {
         result = new MediatorLiveData(function.invoke(source.getValue()));
      } else {
         result = new MediatorLiveData();
      }

      RealmActionFunction action = new RealmActionFunction(result, function, (byte) 17);
      result.addSource(source, new ObserverWrapper(action, (byte) 6));
      return result;
   }

   public static final FlowCollectorHolder executeAsync(EmptyKey key, String reason, Executor executor, Function0 function) {
      MutableFlag flag = new MutableFlag(FlowCollectorHolder.INITIAL);
      FutureCompleter futureCompleter = new FutureCompleter();
      futureCompleter.pendingCallback = new ValueFuture();
      FutureResolver resolver = new FutureResolver(futureCompleter);
      futureCompleter.completer = resolver;
      // The tag is replaced with Unit once the task is submitted.
      futureCompleter.tag = CollectionUtils2.class;

      // A rejected submission fails the returned future with the exception instead of throwing to
      // the caller.
      try {
         executor.execute(new ExecuteTask(key, reason, function, flag, futureCompleter, (byte) 1));
         Unit unit = Unit.INSTANCE;
         if (unit != null) {
            futureCompleter.tag = unit;
         }
      } catch (Exception e) {
         resolver.target.setException(e);
      }

      return new FlowCollectorHolder(flag, resolver, (byte) 2);
   }

   /**
    * Returns COROUTINE_SUSPENDED when the continuation was handed off to resume later. Otherwise
    * returns Unit after any pending work has run in place.
    */
   public static final Object runSuspendBlocking(Continuation continuation) {
      CoroutineContext context = continuation.getContext();
      Preconditions.requireContext(context);
      InterceptedContinuation intercepted = DateUtils.intercepted(continuation);
      DispatchedContinuation dispatched;
      // Anything other than a DispatchedContinuation has nothing to dispatch to, so it completes
      // at once with Unit.
      if (intercepted instanceof DispatchedContinuation) {
         dispatched = (DispatchedContinuation) intercepted;
      } else {
         dispatched = null;
      }

      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object state;
      Object result;
      if (dispatched != null) {
         CoroutineDispatcher dispatcher = dispatched.dispatcher;
         // When a dispatch is needed, the continuation is queued with a Unit result and the caller
         // suspends.
         if (DispatchUtils.isDispatchNeeded(dispatcher, context)) {
            Unit unit = (Unit) (dispatched.result = Unit.INSTANCE);
            dispatched.label = 1;
            dispatcher.dispatch(context, dispatched);
            result = unit;
            state = suspended;
         } else {
            // Dispatch with a marker that records whether the dispatcher yielded.
            BlockingFlag flag = new BlockingFlag(BlockingFlag.UNSET);
            CoroutineContext flaggedContext = context.plus(flag);
            result = Unit.INSTANCE;
            dispatched.result = result;
            dispatched.label = 1;
            dispatcher.dispatch(flaggedContext, dispatched);
            // If the flag is unset, the dispatcher took the continuation and the caller suspends.
            // If it is set, nothing was scheduled and the thread's event loop decides what
            // happens.
            if (flag.isSet) {
               EventLoop eventLoop = ThreadLocalEventLoop.get();
               ArrayQueue queue = eventLoop.queue;
               // With an empty or absent queue there is nothing to yield to, so execution goes on
               // without suspending.
               if (queue != null ? !queue.isEmpty() : false) {
                  // A use count of 2^32 (4294967296) or more shows the loop is already running
                  // unconfined work. In that case the continuation is queued on it instead of
                  // being run here.
                  if (eventLoop.useCount >= 4294967296L) {
                     dispatched.result = result;
                     dispatched.label = 1;
                     eventLoop.dispatchUnconfined(dispatched);
                     state = suspended;
                  } else {
                     // The use count is raised before running and lowered exactly once on every
                     // exit, including when handleException itself throws.
                     eventLoop.incrementUseCount(true);
                     try {
                        dispatched.run();
                        // Drains the loop's queued events on this thread before returning.
                        while (eventLoop.processNextEvent()) {}
                     } catch (Throwable e) {
                        try {
                           dispatched.handleException(e);
                        } catch (Throwable handlerError) {
                           eventLoop.decrementUseCount(true);
                           throw handlerError;
                        }
                     }
                     eventLoop.decrementUseCount(true);
                     state = Unit.INSTANCE;
                     result = state;
                  }
               } else {
                  state = Unit.INSTANCE;
                  result = state;
               }
            } else {
               state = suspended;
            }
         }
      } else {
         state = Unit.INSTANCE;
         result = state;
      }

      if (state == suspended) {
         return state;
      }
      return result;
   }

   /**
    * Keeps at most one pending reminder. Earlier work under the unique name is cancelled, then the
    * next eligible workout, if any, is enqueued under that same name.
    */
   public static void scheduleWorkoutNotifications(Context context, UserRepository userRepository, RealmLookup database) {
      Timber.i("scheduling notifications");
      WorkManager workManager = WorkManager.getInstance(context);
      workManager.cancelUniqueWork("scheduled_workout_worker");
      long now = new Date().getTime();
      // With no user or no eligible workout, the method returns right after the cancel, leaving no
      // reminder scheduled.
      if (((UserRealmRepository) userRepository).getUser() != null) {
         // Workouts are checked in the comparator's order, and the first eligible one wins.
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
            // The delay is the reminder time minus now, in whole minutes truncated toward zero,
            // and it must be at least 1. Example: start 10:30, reminder 15, now 10:13:30 gives
            // 1.5, so 1, and the workout qualifies. At 10:14:15 it gives 0.75, so 0, and the
            // workout is skipped.
            if ((long) ((candidateStartTime - candidateReminder.intValue() * 60000 - now) / 60000.0) > 0L) {
               break;
            }
         }

         Workout workout = (Workout) next;
         if (workout == null) {
            return;
         }

         Object[] logArgs = new Object[4];
         String workoutId = (String) (logArgs[0] = workout.id);
         Integer reminderMinutes = workout.reminderMinutesBefore;
         Date startDate = workout.startDate;
         long startTime = startDate.getTime();
         // Same formula as the filter, so delayMinutes is at least 1 here.
         long delayMinutes = (long) ((startTime - reminderMinutes.intValue() * 60000 - now) / 60000.0);
         WorkRequest.Builder builder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ScheduledWorkoutWorker.class).setInitialDelay(delayMinutes, TimeUnit.MINUTES);
         LinkedHashMap inputValues = new LinkedHashMap<>();
         // The worker gets the workout id under the "workout.id" input key.
         inputValues.put("workout.id", workoutId);
         // build() checks the data's size limit.
         Data inputData = new Data.Builder().putAll(inputValues).build();
         OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setInputData(inputData)).build();
         WorkManager manager = WorkManager.getInstance(context);
         manager.enqueueUniqueWork("scheduled_workout_worker", ExistingWorkPolicy.REPLACE, request);
         Timber.Forest log = Timber.Forest;
         logArgs[1] = delayMinutes;
         logArgs[2] = reminderMinutes;
         logArgs[3] = new SimpleDateFormat("HH:mm", Locale.US).format(startDate);
         // The log arguments are, in order: workout id, delay, reminder minutes, and the start
         // time as HH:mm.
         log.v("scheduled notification for %s in %d minutes but workout starts %s minutes later at %s", logArgs);
         return;
      }
   }

   /**
    * True when some upper bound refers back to the parameter's own type constructor, directly or
    * through type arguments, and, if a constructor is given, that bound's constructor equals it.
    * No bounds gives false.
    */
   public static final boolean hasMatchingUpperBound(TypeVariableRef parameter, TypeConstructor constructor, Set visited) {
      List upperBounds = parameter.getUpperBounds();
      if (!upperBounds.isEmpty()) {
         for (AbstractKotlinType bound : (List<AbstractKotlinType>) upperBounds) {
            if (hasSupertypeConstructor(bound, parameter.getDefaultType().getTypeConstructor(), visited) && (constructor == null || Objects2.areEqual(bound.getTypeConstructor(), constructor))) {
               return true;
            }
         }
      }
      return false;
   }

   public static final boolean areEqualTypes(AbstractKotlinType first, AbstractKotlinType second) {
      return TypeChecker.INSTANCE.equalTypes(first, second);
   }

   public static final MemberScope getTypeMemberScope(AbstractKotlinType type) {
      MemberScope scope = type.getTypeConstructor().getMemberScope();
      return scope;
   }

   public static final MediatorLiveData toLiveDataCopy(LiveData source) {
      Ref.BooleanRef firstChange = new Ref.BooleanRef();
      firstChange.element = true;
      MediatorLiveData result;
      // firstChange is cleared when the source's value is copied up front, and stays true when the
      // result starts unset.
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
    * Reads a property's delegate through its backing field or accessor. Fields are read with the
    * receiver; methods are invoked statically with 0, 1 or 2 arguments.
    */
   public static final Object getDelegateValue(PropertyRef property, Member member) {
      try {
         try {
            Object noValue = DelegateUtils.NO_VALUE;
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
                        } while (((Parameter) iterator.next()).getKind() != ParameterKind.EXTENSION_RECEIVER);
                        break receiverCheck;
                     }
                  }
                  throw new RuntimeException("'" + property
                        + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
               }
            }

            Object receiver;
            if (FlowUtils.isExtension(property)) {
               receiver = FlowUtils.getDelegate(property);
            } else {
               receiver = null;
            }
            // NO_VALUE means there is no bound receiver, so it becomes null.
            if (receiver == DelegateUtils.NO_VALUE) {
               receiver = null;
            }
            FlowUtils.isExtension(property);
            AccessibleObject accessible;
            if (member != null) {
               accessible = (AccessibleObject) member;
            } else {
               accessible = null;
            }
            if (accessible != null) {
               // Accessibility follows the property's own setting rather than being forced on.
               accessible.setAccessible(AnimationRunner.isAccessible(property));
            }
            if (member == null) {
               return null;
            }
            if (member instanceof Field) {
               // A null receiver reads the field as a static field.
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
                  // The two-parameter form gets the receiver first, then the default value for the
                  // second parameter's type.
                  Object[] arguments = new Object[2];
                  arguments[0] = receiver;
                  Class secondType = ((Method) member).getParameterTypes()[1];
                  arguments[1] = PrimitiveDefaults.defaultValue(secondType);
                  return method.invoke(null, arguments);
               }
               Method method = (Method) member;
               // Without a receiver, the single argument is the default value for that parameter's
               // type.
               if (receiver == null) {
                  Class firstType = ((Method) member).getParameterTypes()[0];
                  receiver = PrimitiveDefaults.defaultValue(firstType);
               }
               return method.invoke(null, receiver);
            }
            return ((Method) member).invoke(null, null);
         } catch (IllegalAccessException e) {
            throw new IllegalPropertyDelegateAccessException("Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final boolean hasPlatformSignature(PropertyRef property) {
      return Payload2.PLATFORM.matches(property.getSignature());
   }

   /**
    * Prefers the first bound that is a class other than an interface or annotation class. Failing
    * that, it returns the first bound of any kind.
    */
   public static final AbstractKotlinType findClassUpperBound(TypeVariableRef parameter) {
      Collection upperBounds = parameter.getUpperBounds();
      upperBounds.isEmpty();
      Iterable bounds = parameter.getUpperBounds();
      Iterator iterator = bounds.iterator();
      Object found;
      while (true) {
         boolean hasNext = iterator.hasNext();
         ClassDescriptor descriptor = null;
         found = null;
         if (!hasNext) {
            break;
         }
         Object bound = iterator.next();
         ClassifierDescriptor classifier = ((AbstractKotlinType) bound).getTypeConstructor().getDeclarationDescriptor();
         if (classifier instanceof ClassDescriptor) {
            descriptor = (ClassDescriptor) classifier;
            found = descriptor;
         }
         if (found != null && descriptor.getClassKind() != ClassKind.INTERFACE && descriptor.getClassKind() != ClassKind.ANNOTATION_CLASS) {
            found = bound;
            break;
         }
      }

      AbstractKotlinType classBound = (AbstractKotlinType) found;
      if (classBound == null) {
         List allBounds = parameter.getUpperBounds();
         Object first = CollectionUtils.first(allBounds);
         return (AbstractKotlinType) first;
      }
      return classBound;
   }

   /**
    * True when the type's constructor is superTypeConstructor, or when any type argument at any
    * depth has it. Star projections and parameters in visited are not descended into. A type with
    * no arguments that is not a direct match gives false.
    */
   public static final boolean hasSupertypeConstructor(AbstractKotlinType type, TypeConstructor superTypeConstructor, Set visited) {
      if (!Objects2.areEqual(type.getTypeConstructor(), superTypeConstructor)) {
         ClassifierDescriptor classifier = type.getTypeConstructor().getDeclarationDescriptor();
         ClassDescriptorLike descriptor;
         if (classifier instanceof ClassDescriptorLike) {
            descriptor = (ClassDescriptorLike) classifier;
         } else {
            descriptor = null;
         }

         List typeParameters;
         if (descriptor != null) {
            typeParameters = descriptor.getTypeParameters();
         } else {
            typeParameters = null;
         }

         IndexedIterable arguments = CollectionUtils.withIndex(type.getArguments());
         if (!((Object) arguments instanceof Collection) || !((Collection) (Object) arguments).isEmpty()) {
            Iterator iterator = arguments.iterator();
            boolean matches;
            do {
               IndexingIterator indexing = (IndexingIterator) iterator;
               if (!indexing.iterator.hasNext()) {
                  return false;
               }
               IndexedValue indexed = (IndexedValue) indexing.next();
               int index = indexed.index;
               TypeProjection projection = (TypeProjection) indexed.value;
               TypeVariableRef typeParameter;
               if (typeParameters != null) {
                  typeParameter = (TypeVariableRef) CollectionUtils.getOrNull(index, typeParameters);
               } else {
                  typeParameter = null;
               }

               if (typeParameter != null && visited != null && visited.contains(typeParameter) || projection.isStarProjection()) {
                  matches = false;
               } else {
                  AbstractKotlinType argumentType = projection.getType();
                  matches = hasSupertypeConstructor(argumentType, superTypeConstructor, visited);
               }
            } while (!matches);
            return true;
         }
         return false;
      }
      return true;
   }

   /**
    * A projection that repeats the parameter's declared variance adds nothing, so it becomes
    * INVARIANT; for example, out on an out parameter. A null parameter keeps projectionKind.
    */
   public static final TypeProjectionImpl createTypeProjection(AbstractKotlinType type, Variance projectionKind, TypeVariableRef parameter) {
      return new TypeProjectionImpl(type, (parameter != null ? parameter.getVariance() : null) == projectionKind ? Variance.INVARIANT : projectionKind);
   }

   /**
    * Finds the 'meta' table in the font's table directory, then the 'Emji' or 'emji' entry inside
    * it, and returns a MetadataTable pointing at that entry's root table. Any miss ends in
    * MetadataErrors.fail.
    */
   public static MetadataTable readMetadata(MappedByteBuffer buffer) {
      // Works on a duplicate, so the caller's position and byte order stay unchanged while the
      // content is shared.
      ByteBuffer data = buffer.duplicate();
      data.order(ByteOrder.BIG_ENDIAN);
      ((Buffer) data).position(data.position() + 4);
      // Skips the 4-byte version, then reads the table count as an unsigned 16-bit value.
      int tableCount = data.getShort() & 0xffff;
      // More than 100 tables is treated as unreadable input. Otherwise the 6 bytes after the count
      // are skipped, so the first 16-byte table record comes next.
      if (tableCount <= 100) {
         ((Buffer) data).position(data.position() + 6);
         int entryIndex = 0;
         int tableIndex = 0;
         long metaOffset;
         while (true) {
            if (tableIndex >= tableCount) {
               // -1 means no meta table was found. Real offsets are read as unsigned 32-bit
               // values, so they are never negative.
               metaOffset = -1L;
               break;
            }
            // Each record is 16 bytes: the tag, a skipped 4-byte field, the offset read unsigned,
            // and another skipped 4-byte field.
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

         if (metaOffset != -1L) {
            // Moves from the end of the directory to the meta table start, then past its 12 header
            // bytes to the entry count.
            int skip = (int) (metaOffset - data.position());
            ((Buffer) data).position(data.position() + skip);
            ((Buffer) data).position(data.position() + 12);
            long entryCount = data.getInt() & 0xffffffffL;
            // Each entry is 12 bytes: tag, offset, and a length that is read only to advance.
            while (entryIndex < entryCount) {
               int tag = data.getInt();
               long dataOffset = data.getInt() & 0xffffffffL;
               data.getInt();
               // entry tags 'Emji' and 'emji'
               if (1164798569 != tag && 1701669481 != tag) {
                  entryIndex++;
                  continue;
               }
               ((Buffer) data).position((int) (dataOffset + metaOffset));
               // Entry offsets are relative to the meta table start, so the absolute position is
               // dataOffset + metaOffset.
               MetadataTable table = new MetadataTable();
               // The entry's own data is little-endian, unlike the font headers read above.
               data.order(ByteOrder.LITTLE_ENDIAN);
               // Root position is the entry start plus the offset stored there. The vtable starts
               // at root minus the signed int stored at root. Example: an entry at 1000 holding 16
               // gives root 1016; if 1016 holds 8, the vtable starts at 1008.
               int rootOffset = data.getInt(data.position());
               int rootPosition = data.position() + rootOffset;
               table.buffer = data;
               table.position = rootPosition;
               int vtableStart = table.vtableStart = rootPosition - data.getInt(rootPosition);
               table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
               return table;
            }
         }
         // Reached when there is no meta table, or when it has no matching entry.
         MetadataErrors.fail("Cannot read metadata.");
         return null;
      }
      MetadataErrors.fail("Cannot read metadata.");
      return null;
   }

   /**
    * Bit 8 of defaults marks maxLines as not supplied, in which case it becomes Integer.MAX_VALUE.
    */
   public static final void renderContent(String text, Modifier2 modifier, TextStyling style, int maxLines, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-192911377);
      // dirty holds a 3-bit field per parameter: text at bit 1, modifier at bit 4, style at bit 7,
      // maxLines at bit 10. A field value of 1 means unchanged and 2 means changed. 3 is always
      // set for modifier (0x30) and for maxLines when it is defaulted.
      int dirty = (composer.changed(text) ? 4 : 2) | changed | 0x30 | (composer.changed(style) ? 256 : 128);
      int maxLinesDefault = defaults & 8;
      if (maxLinesDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(maxLines) ? 2048 : 1024;
      }

      // 0x493 selects bit 0 and the low bit of each field. The result equals 0x492 (1170) only
      // when nothing forces a run and no parameter reported a change, so only then can the body be
      // skipped.
      if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // Bit 0 of changed, while the defaults are still valid, means defaults were applied
         // before, so they are kept.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            modifier = GlanceEmptyModifier.INSTANCE;
            if (maxLinesDefault != 0) {
               maxLines = Integer.MAX_VALUE;
            }
         }

         composer.endDefaults();
         composer.startReplaceGroup(1849434622);
         // The node factory is remembered once in this slot and reused on later compositions.
         Object remembered = composer.rememberedValue();
         if (remembered == CompositionKeys.EMPTY) {
            remembered = Composables.EMPTY;
            composer.updateRememberedValue(remembered);
         }

         NodeFactory nodeFactory = (NodeFactory) remembered;
         composer.endReplaceGroup(false);
         Function0 factory = (Function0) nodeFactory;
         composer.startReplaceGroup(-1115894518);
         composer.startReplaceGroup(1886828752);
         // Nodes can only be emitted through an Applier; anything else ends in
         // throwInvalidApplier.
         if (!(composer.applier instanceof Applier)) {
            DateHelper.throwInvalidApplier();
            throw null;
         }

         composer.startNode();
         // A new node is created while inserting; otherwise the existing node at this position is
         // reused.
         if (composer.inserting) {
            composer.createNode(new ApplyFunction(factory, (byte) 0));
         } else {
            composer.useNode();
         }

         ComposeHelpers.set(composer, text, new PropertyMerger((byte) 24));
         ComposeHelpers.set(composer, modifier, new PropertyMerger((byte) 25));
         ComposeHelpers.set(composer, style, new PropertyMerger((byte) 26));
         PropertyMerger maxLinesSetter = new PropertyMerger((byte) 27);
         // maxLines is pushed to the node only on insert or when it differs from the remembered
         // value.
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), maxLines)) {
            composer.updateRememberedValue(maxLines);
            composer.updateValue(maxLines, maxLinesSetter);
         }

         composer.endReplaceGroup(true);
         composer.endReplaceGroup(false);
         composer.endReplaceGroup(false);
      }

      Modifier2 currentModifier = modifier;
      ScopeUpdate scope = composer.getCurrentRecomposeScope();
      if (scope != null) {
         // The restart block captures the original arguments, including changed and defaults, so a
         // recomposition reruns with the same inputs.
         scope.block = new DeferredInvocation(text, currentModifier, style, maxLines, changed, defaults);
      }
   }

   /**
    * Removes same-class spans over exactly [start, end) with flags 33 (SPAN_EXCLUSIVE_EXCLUSIVE),
    * so repeated calls leave one span. Spans with another range, flags or class stay.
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
    * Adds every type variable reached from type, other than target, to collected. Reaching target
    * itself descends into its upper bounds instead.
    */
   public static final void collectSubtypeBounds(AbstractKotlinType type, TypeNode target, LinkedHashSet collected, Set visited) {
      ClassifierDescriptor classifier = type.getTypeConstructor().getDeclarationDescriptor();
      if (classifier instanceof TypeVariableRef) {
         if (!Objects2.areEqual(type.getTypeConstructor(), target.getTypeConstructor())) {
            collected.add(classifier);
            return;
         }

         for (AbstractKotlinType bound : (List<AbstractKotlinType>) ((TypeVariableRef) classifier).getUpperBounds()) {
            collectSubtypeBounds(bound, target, collected, visited);
         }
      } else {
         ClassifierDescriptor typeClassifier = type.getTypeConstructor().getDeclarationDescriptor();
         ClassDescriptorLike descriptor;
         if (typeClassifier instanceof ClassDescriptorLike) {
            descriptor = (ClassDescriptorLike) typeClassifier;
         } else {
            descriptor = null;
         }

         List typeParameters;
         if (descriptor != null) {
            typeParameters = descriptor.getTypeParameters();
         } else {
            typeParameters = null;
         }

         Iterator iterator = type.getArguments().iterator();
         int index = 0;
         while (iterator.hasNext()) {
            int nextIndex = index + 1;
            TypeProjection projection = (TypeProjection) iterator.next();
            TypeVariableRef typeParameter;
            if (typeParameters != null) {
               typeParameter = (TypeVariableRef) CollectionUtils.getOrNull(index, typeParameters);
            } else {
               typeParameter = null;
            }

            // Skips visited parameters, star projections, classifiers already collected, and the
            // target itself. This stops recursion through self-referencing bounds.
            if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) && !projection.isStarProjection()
                  && !CollectionUtils.contains(collected, projection.getType().getTypeConstructor().getDeclarationDescriptor())
                  && !Objects2.areEqual(projection.getType().getTypeConstructor(), target.getTypeConstructor())) {
               AbstractKotlinType argumentType = projection.getType();
               collectSubtypeBounds(argumentType, target, collected, visited);
            }
            index = nextIndex;
         }
      }
   }

   public static final AbstractKotlinType withAnnotations(AbstractKotlinType type, ItemList annotations) {
      // Returns the same instance when neither side has annotations.
      if (type.getAnnotations().isEmpty() && annotations.isEmpty()) {
         return type;
      }
      return type.unwrapType().replaceAttributes(LocationFilter.merge(type.getAttributes(), annotations));
   }

   public static final SimpleType toSimpleType(AbstractKotlinType type) {
      SimpleType simpleType = TypeUtils.getSimpleType(type, true);
      return simpleType;
   }

   /**
    * Rebuilds each generic type with one projection per declared parameter of its constructor,
    * handling the lower and upper bounds of a flexible pair separately. Nullability is then copied
    * from the unwrapped input.
    */
   public static final SimpleType approximateSimpleType(AbstractKotlinType type) {
      SimpleType unwrapped = type.unwrapType();
      SimpleType approximated;
      if (unwrapped instanceof DelegatingTypePair) {
         DelegatingTypePair pair = (DelegatingTypePair) unwrapped;
         TypeNode lower = pair.second;
         if (!lower.getTypeConstructor().getParameters().isEmpty() && lower.getTypeConstructor().getDeclarationDescriptor() != null) {
            Iterable parameters = lower.getTypeConstructor().getParameters();
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters, 10));
            for (TypeVariableRef parameter : (Iterable<TypeVariableRef>) parameters) {
               projections.add(new TypeProjectionImpl(parameter));
            }
            lower = TypeSubstitutor.replaceArguments(lower, projections, null, 2);
         }

         TypeNode upper = pair.third;
         if (!upper.getTypeConstructor().getParameters().isEmpty() && upper.getTypeConstructor().getDeclarationDescriptor() != null) {
            Iterable parameters = upper.getTypeConstructor().getParameters();
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters, 10));
            for (TypeVariableRef parameter : (Iterable<TypeVariableRef>) parameters) {
               projections.add(new TypeProjectionImpl(parameter));
            }
            upper = TypeSubstitutor.replaceArguments(upper, projections, null, 2);
         }

         approximated = AnimationRunner.createFlexibleType(lower, upper);
      } else {
         if (!(unwrapped instanceof TypeNode)) {
            DispatchFunction2.throwNoWhenBranch();
            return null;
         }

         TypeNode simple = (TypeNode) unwrapped;
         approximated = simple;
         if (!approximated.getTypeConstructor().getParameters().isEmpty() && approximated.getTypeConstructor().getDeclarationDescriptor() != null) {
            Iterable parameters = approximated.getTypeConstructor().getParameters();
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters, 10));
            for (TypeVariableRef parameter : (Iterable<TypeVariableRef>) parameters) {
               projections.add(new TypeProjectionImpl(parameter));
            }
            approximated = TypeSubstitutor.replaceArguments(simple, projections, null, 2);
         }
      }

      return RealmInstantConverter.copyNullability(approximated, unwrapped);
   }

   /**
    * -3.4028235E38 (-Float.MAX_VALUE) is a sentinel: it is passed through, and also returned for
    * unknown modes. Mode 0 scales by screenSize, mode 1 by lineHeight, and mode 2 returns value
    * as-is. Example: mode 1, value 1.5, lineHeight 40 gives 60.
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
    * Exact at both ends: fraction 0 gives start and 1 gives stop. Example: 10 to 20 at 0.25 gives
    * 12.5. Fractions outside 0..1 extrapolate.
    */
   public static float lerpFloat(float start, float stop, float fraction) {
      return (1.0F - fraction) * start + fraction * stop;
   }

   /**
    * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as-is
    * without wrapping. The return type lets callers write "throw rethrow(t)"; the method never
    * returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Resets maxWidth and maxLines to their sentinels, then removes absolute and relative size
    * spans.
    */
   public static void resetTextSizeSpans(TextHolder holder) {
      holder.maxWidth = -3.4028235E38F;
      holder.maxLines = Integer.MIN_VALUE;
      CharSequence text = holder.text;
      if (text instanceof Spanned) {
         // A read-only Spanned is copied into a SpannableString so spans can be removed. The
         // cached layout is dropped because the text object changed. Text without spans is left
         // alone.
         if (!(text instanceof Spannable)) {
            text = SpannableString.valueOf(text);
            holder.text = text;
            holder.cachedLayout = null;
         }

         Spannable spannable = (Spannable) text;
         int length = spannable.length();
         for (Object span : spannable.getSpans(0, length, Object.class)) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }
   }

   /**
    * Same file name as the default shared preferences; mode 0 is MODE_PRIVATE.
    */
   public static SharedPreferences getAppPreferences(Context context) {
      return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
   }

   /**
    * Codes 1 to 15 map to themselves; anything else, including 0 and negatives, maps to 0.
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
    * Null elements add 0, int overflow wraps, and element order does not change the result.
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
