package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.sydarix.strong.common.CellSetGroupPreviewLayout;
import io.sydarix.strong.common.LogStatsView;
import io.sydarix.strong.common.WorkoutInfoView;
import io.sydarix.strong.sync.SyncWorker;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import timber.log.Timber;

/**
 * One holder type whose kind tag decides what primary, secondary and tertiary hold. Each method
 * casts the slots to the types its own constructor stored, so calling it on another kind throws
 * ClassCastException.
 */
public final class SearchItemBinding implements Callbacks, PayloadReader, ResultCallback3
{
    public final byte kind;
    public Object primary;
    public Object secondary, tertiary;

    public SearchItemBinding(byte i)
    {
    	this.kind = i;
    	switch(i)
    	{
    		case 18:
            	String uuid = HashUtils.randomId();
            	SessionDefaults defaults = SessionDefaults.INSTANCE;
            	primary = SessionIds.of(uuid);
            	secondary = SessionState.INITIAL;
            	tertiary = new ArrayList<>();
    			break;
    		default:
    			primary = new ObjectSet();
    			break;
    	}
    } 
    
    public SearchItemBinding(PreviewRoot root, CellSetGroupPreviewLayout t, LogStatsView u, WorkoutInfoView v) {
    	kind = 3;
        primary = t;
        secondary = u;
        tertiary = v;
    }

    public SearchItemBinding(ChainStep t, List u, SearchItemBinding v) {
    	kind = (byte) 27;
        primary = t;
        secondary = u;
        tertiary = v;
    }

    public SearchItemBinding(HeaderBinding t, TypeNode u) {
    	kind = 8;
        primary = t;
        secondary = u;
      
        tertiary = new TypeEraser(
        		new TypeErasureHelper((byte) 8));
    }

    public SearchItemBinding(MediaPlayerState v, Context context) {
        kind = 0;
        tertiary = v;
        // The context is held weakly, so this binding does not keep it from being collected.
        primary = new WeakReference<>(context);
        
        IntConsumerAdapter listener = new IntConsumerAdapter(this);
        secondary = listener;

        TaskExecutor executor = v.executorFactory.create(v.executorKey, null);

        HealthConnectHelper.registerDeviceIdChangeListener(context, new DelegatingExecutor(executor, (byte) 0), listener);
    }

    public SearchItemBinding(Context t, ComponentFactory2 u, ComponentFactory2 v) {
    	kind = (byte) 24;
        // These getClass calls throw NullPointerException when either factory is null, before any
        // field is set.
        u.getClass();
        v.getClass();
        primary = t;
        secondary = u;
        tertiary = v;
    }

    public SearchItemBinding(InflateEvent v) {
    	kind = (byte) 20;
        primary = new SparseStore(0);
        secondary = new Binding((byte) 0);
        tertiary = new EventHandler(this, v, (byte) 14);
    }

    public SearchItemBinding(Runnable t) {
    	kind = (byte) 16;
        secondary = new CopyOnWriteArrayList();
        tertiary = new HashMap();
        primary = t;
    }

    public SearchItemBinding(String mimeType, byte b) {
        kind = b;
        switch (b) {
            case 23:
                MediaItemInputBuilder builder = new MediaItemInputBuilder();
                // The sample MIME type from the caller is paired with an MPEG-TS container type.
                builder.containerMimeType = MimeTypeUtils.normalize("video/mp2t");
                builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                primary = new MediaItemInput(builder);
                break;
            default:
                // Both slots share one ParsedListQuery node. The kind 17 toString walks the list
                // starting at that node's secondary.
                tertiary = secondary = new ParsedListQuery((byte) 6, false);
                primary = mimeType;
                break;
        }
    }

    public SearchItemBinding(Object first, Object second, Object third, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    public SearchItemBinding(KeyEvent.Callback callback, Object first, Object second, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = callback;
    }

    public SearchItemBinding(LoaderSource source, LoaderOptions options) {
        kind = 21;
        primary = source;
        secondary = options;
        tertiary = new ConcurrentHashMap<>();
    }

    public SearchItemBinding(RoundCornerProgressBar progressBar, TextView firstText, TextView secondText, TextView thirdText) {
        kind = 10;
        primary = progressBar;
        secondary = firstText;
        tertiary = secondText;
    }

    public SearchItemBinding(CallbackHost host, View view) {
        kind = 15;
        int sdk = Build.VERSION.SDK_INT;
        // Picks the implementation matching the platform level, none below API 33
        primary = sdk >= 34 ? new Api34Impl() : sdk >= 33 ? new Api33Impl() : null;
        secondary = host;
        tertiary = view;
    }

    public SearchItemBinding(LazyProvider countProvider) {
        kind = 22;
        primary = countProvider;
    }

    public static SearchItemBinding inflateTwoTexts(LayoutInflater inflater, ViewGroup group) {
        // The view is inflated against the parent for its layout params but is not attached.
        View view = inflater.inflate(2131559175, group, false);
        // i always holds the id currently being looked up, so the error message names the first
        // view that is missing.
        int i = 2131363003;
        TextView view1 = (TextView) AppUtils.findChildViewById(view, 2131363003);
        if (view1 != null) {
            i = 2131363244;
            TextView view2 = (TextView) AppUtils.findChildViewById(view, 2131363244);
            if (view2 != null) {
                return new SearchItemBinding((FrameLayout) view, view1, (TextView) view2, (byte) 11);
            }
        }
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static SearchItemBinding inflateLinearWithTexts(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(2131559161, group, false);
        // When requested, the view is attached before the child lookups, so it stays attached even
        // if a lookup fails and null is returned.
        if (attachToParent) {
            group.addView(view);
        }

        int i = 2131362435;
        TextView view1 = (TextView) AppUtils.findChildViewById(view, 2131362435);
        if (view1 != null) {
            i = 2131363437;
            TextView view2 = (TextView) AppUtils.findChildViewById(view, 2131363437);
            if (view2 != null) {
                return new SearchItemBinding((LinearLayout) view, view1, (TextView) view2, (byte) 7);
            }
        }
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public int getFirstItemIndex() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        // The index is computed in long so subtracting extraItemCount cannot overflow, then
        // clamped at 0. For example, first index 2 with 5 extra items gives -3, which returns 0.
        long l = (long) ((VisibleItem) CollectionUtils.first(getLayoutInfo().visibleItems)).index - getLayoutInfo().extraItemCount;
        return (int) (l < 0L ? 0L : l);
    }

    public int getStartOffset() {
        int i = 0;
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        } else {
            // Only the part of the first item that lies before the viewport start counts. Offset
            // 100 with viewport start 130 gives -30, which returns 30. Any positive result returns
            // 0.
            i = ((VisibleItem) CollectionUtils.first(getLayoutInfo().visibleItems)).offset + (-getLayoutInfo().viewportStart);
            i = i <= 0 ? i : 0;
            return Math.abs(i);
        }
    }

    public int getEndOffset() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        } else {
            VisibleItem lastItem = (VisibleItem) CollectionUtils.last(getLayoutInfo().visibleItems);
            // For example, last offset 900, item size 200, spacing 16 and viewport end 1000 give
            // 116.
            return Math.abs(lastItem.offset + getLayoutInfo().itemSize + getLayoutInfo().spacing - getLayoutInfo().viewportEnd);
        }
    }

    public int getLastItemIndex() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        } else {
            // The last index plus extraItemCount is capped at count - 1. For example, index 8 with
            // 3 extra items and a count of 10 gives 11, which returns 9.
            long l = (long) ((VisibleItem) CollectionUtils.last(getLayoutInfo().visibleItems)).index + getLayoutInfo().extraItemCount;
            long max = getCount() - 1L;
            return (int) (l > max ? max : l);
        }
    }

    public int getCount() {
        return ((Number) ((LazyProvider) primary).invoke()).intValue();
    }

    public LazyListLayout getLayoutInfo() {
        LazyListLayout u = (LazyListLayout) secondary;
        if (u == null) {
            // A null layout info always throws, so this never returns null.
            Objects2.throwUninitialized("layoutInfo");
            throw null;
        }
        return u;
    }

    public boolean hasVisibleItems() {
        return !getLayoutInfo().visibleItems.isEmpty();
    }

    public static void logSyncFailure(String workName, Exception exception) {
        // This throws NullPointerException when workName is null.
        workName.getClass();
        Timber.a.k("wear-sync: %s failed", exception, workName);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((View) primary).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object actionView) {
        View view = (View) actionView;
        ViewGroup group = (ViewGroup) secondary;
        View placeholder = (View) primary;
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        if (layoutParams != null) {
            view.setId(2131362370);
            view.setLayoutParams(layoutParams);
           
            // The index must be read before removeView, because afterwards the placeholder is no
            // longer a child. The new view takes the placeholder's position and layout params.
            int indexOfChild = group.indexOfChild(placeholder);
            group.removeView(placeholder);
        
            group.addView(view, indexOfChild);
            view.setVisibility(View.VISIBLE);
         
            ((RouteButtonOwner) tertiary).buttonListener.onButtonReady(view, true);
        } else {
            MultiTypeDispatcher.failState("The media route button placeholder missing layout params.");
        }
    }

    public void releaseResources(ScopeOwner owner) {
        // These getClass calls throw NullPointerException on a null owner or a null notifier
        // before anything is cancelled.
        owner.getClass();
        Object o = ((Navigator) secondary).get();
        o.getClass();
        RestTimerNotifier.cancel((RestTimerNotifier) o);
        ((RestTimerAlarmScheduler) ((Navigator) tertiary).get()).cancel();
    }

    @Override
    public void dismissDialog() {
    	switch(kind)
    	{
    		case 1:
    	        ((ConfirmDialogFragment2) primary).dismissInternal(false, false);
    			break;
    		default:
    			 ((ConfirmDialogFragment2) primary).dismissInternal(false, false);
    			break;
    	}
       
    }

    @Override
    public void dismissAndNotify() {
    	switch(kind)
    	{
    		case 1:
    			 ((ConfirmDialogFragment2) primary).dismissInternal(false, false);
 		        ((Action) secondary).invoke();
 		        // Kind 1 expects ExpandedWorkoutActivity in tertiary and an Action in secondary.
 		        // Other kinds expect MainActivity and a Runnable.
 		        Context context = (ExpandedWorkoutActivity) tertiary;
 		        AppUtils.showMessage(context, context.getString(2132017360));
    			break;
    		default:
    			((ConfirmDialogFragment2) primary).dismissInternal(false, false);
 		        // The workout state is reset and the message shown before the secondary runnable
 		        // runs.
 		        MainActivity activity = (MainActivity) tertiary;
 		        activity.workoutState.reset();
 		        AppUtils.showMessage(activity, activity.getString(2132017360));
 		        ((Runnable) secondary).run();
    			break;
    	}
       
    }

    public UnwrappedType resolveTypeProjection(JavaArrayType thsa, TypeContext context, boolean fgh) {
        HeaderBinding t = (HeaderBinding) primary;
        ResolverComponents typeSystem = (ResolverComponents) t.primary;
        boolean isRaw = context.forAnnotationParameter;
        JavaType ctd = thsa.componentType;
        JavaPrimitiveType serializable = ctd instanceof JavaPrimitiveType ? (JavaPrimitiveType) ctd : null;
        Class klass;
        PrimitiveType polarized;
        if (serializable != null && !(klass = serializable.reflectType).equals(void.class)) {
            polarized = JvmPrimitives.get(klass.getName()).getPrimitiveType();
        } else {
            polarized = null;
        }
     
        AnnotatedSequence h = new AnnotatedSequence(t, thsa, true);
        KotlinType componentKotlinType;
        // A primitive component (not void) yields a primitive array type that carries the array's
        // annotations. Only annotation parameters get the plain type. Everywhere else the result
        // is flexible with a nullable upper bound.
        if (polarized != null) {
        	componentKotlinType = ((ModuleData) typeSystem.module).builtIns.getPrimitiveArrayType(polarized);
        	Annotations[] annotationArray = {componentKotlinType.getAnnotations(), h};
            componentKotlinType = AppHelpers2.replaceAnnotations(componentKotlinType, new CompositeAnnotations(annotationArray));
            AbstractKotlinType kotlin = (AbstractKotlinType) componentKotlinType;
            if (isRaw) {
                return kotlin;
            }
            return TypeFactory.flexibleType(kotlin, kotlin.copyWithNullability(true));
        } else {
           
        	componentKotlinType = resolveTypeOf(ctd, ResolverUtils.attributesOf(TypeUsage.COMMON, isRaw, null, 6));
            Variance invariant = Variance.INVARIANT;
        	Variance outVariance = Variance.OUT_VARIANCE;
        	// In annotation parameters the array is Array<out T> when fgh is true and Array<T>
        	// otherwise. Elsewhere it is flexible between Array<T> and a nullable Array<out T>.
        	if (isRaw) {
        	    return ((ModuleData) typeSystem.module).builtIns.getArrayType(fgh ? outVariance : invariant, componentKotlinType, h);
        	}
        	return TypeFactory.flexibleType(
        			((ModuleData) typeSystem.module).builtIns.getArrayType(invariant, componentKotlinType, h),
        			((ModuleData) typeSystem.module).builtIns.getArrayType(outVariance, componentKotlinType, h).copyWithNullability(true));
        }
    }

    public KotlinType resolveTypeOf(JavaType javaType, TypeContext context) {
        ResolverComponents typeSystem = (ResolverComponents) ((HeaderBinding) primary).primary;
        PrimitiveType polarized = null;
        boolean isClass = javaType instanceof JavaPrimitiveType;
        if (isClass) {
	            Class klass = ((JavaPrimitiveType) javaType).reflectType;
	            if (!klass.equals(void.class)) {
	                polarized = JvmPrimitives.get(klass.getName()).getPrimitiveType();
	            }
            // A void primitive maps to Unit, and every other primitive maps to its built-in
            // primitive type.
            return (polarized != null ? ((ModuleData) typeSystem.module).builtIns.getPrimitiveType(polarized) : ((ModuleData) typeSystem.module).builtIns.getUnitType());
        } else {
	        boolean isClassifier = javaType instanceof ClassifierRef;

        	int i1 = 0;
        	if (isClassifier) {
                   ClassifierRef classifier = (ClassifierRef) javaType;
                   Type reflectType = classifier.reflectType;
                   
                    // Flexible types are used unless the type is an annotation parameter or a supertype
                    i1 = !context.forAnnotationParameter && context.usage != TypeUsage.SUPERTYPE ? 1 : 0;
                   // This branch handles a non-raw reference in an annotation parameter or
                   // supertype, which yields one non-flexible type. Every other reference resolves
                   // a lower bound first, then an upper bound seeded with that lower bound.
                   if (!classifier.isRaw() && i1 == 0) {
                   AbstractKotlinType t1 = resolveClassifierType(classifier, context, null);
                      ErrorKind c = ErrorKind.UNRESOLVED_JAVA_CLASS;
                      return t1 != null ? (KotlinType) t1 : ErrorTypes.create(c, reflectType.toString());
                   } else {
                      AbstractKotlinType t1 = resolveClassifierType(classifier, TypeContext.copy(context, Flexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
                      if (t1 == null) {
                         ErrorKind c = ErrorKind.UNRESOLVED_JAVA_CLASS;
                         return ErrorTypes.create(c, reflectType.toString());
                      } else {
                         AbstractKotlinType t2 = resolveClassifierType(classifier, TypeContext.copy(context, Flexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61), t1);
                         if (t2 == null) {
                            ErrorKind c = ErrorKind.UNRESOLVED_JAVA_CLASS;
                            return ErrorTypes.create(c, reflectType.toString());
                         } else {
                            // Raw references build the flexible type directly and check the
                            // bounds. Other references go through the factory.
                            if (classifier.isRaw()) {
                                FlexibleTypeImpl flexible = new FlexibleTypeImpl(t1, t2, 0);
                                TypeChecker.INSTANCE.checkBounds(t1, t2);
                                return flexible;
                            }
                            return TypeFactory.flexibleType(t1, t2);
                         }
                      }
                   }
           } else {
	            if (javaType instanceof JavaArrayType) {
	               return this.resolveTypeProjection((JavaArrayType) javaType, context, false);
	            } else {
	            if (javaType instanceof JavaWildcardType) {
	               JavaType bound = ((JavaWildcardType) javaType).getBound();
	               // An unbounded wildcard and a missing type both fall back to the default bound.
	               return bound != null ? resolveTypeOf(bound, context) : ((ModuleData) typeSystem.module).builtIns.getDefaultBound();
	            } else if (javaType == null) {
	               return ((ModuleData) typeSystem.module).builtIns.getDefaultBound();
	            } else {
	               ExceptionUtils.fail(javaType, "Unsupported type: ");
	               
	               return null;
	            }
	         }
        	}
        }
    }

    public AbstractKotlinType resolveClassifierType(ClassifierRef fqn, TypeContext context, AbstractKotlinType previous) {
        TypeUsage variance = context.usage;
        Flexibility flexibility = context.flexibility;
        boolean isRaw = context.forAnnotationParameter;
        HeaderBinding t = (HeaderBinding) primary;
        ResolverComponents typeSystem = (ResolverComponents) t.primary;

        TypeAttributes attributes;
        // Attributes are reused from the previously resolved bound when it has them. Otherwise
        // they are built from the annotations on the reference.
        if (previous == null || (attributes = previous.getAttributes()) == null) {
            attributes = TypeAttributeUtils.fromAnnotations(new AnnotatedSequence(t, fqn, false));
        }

        JavaClassifier classifierRef = fqn.classifier;
        boolean isClass = classifierRef instanceof ReflectJavaClass;
        Variance outVariance = Variance.OUT_VARIANCE;
        TypeUsage supertype = TypeUsage.SUPERTYPE;
        Flexibility lowerBound = Flexibility.FLEXIBLE_LOWER_BOUND;
        TypeConstructor constructor;

        if (isClass) {
        	ReflectJavaClass thsa = (ReflectJavaClass) classifierRef;
            AnnotationName fq = thsa.getFqName();
            if (fq == null) {
                String msg = "Class type should have a FQ name: " + classifierRef;
                throw new AssertionError(msg);
            }
            ClassDescriptor kotlinClass;
            // In annotation parameters, a java.lang.Class reference is resolved through the
            // reflection types scope. If no class is found there, one is created under the reflect
            // package.
            if (isRaw && fq.equals(JavaNames.CLASS_NAME)) {
                Holder2 arrayPackageFragment = (Holder2) typeSystem.reflectionTypes;
                PropertyRef propertyDescriptor = Holder2.PROPERTIES[0];
                TypeQualifier thornLetter = TypeQualifier.identifier(ResolverUtils.capitalize(propertyDescriptor.getName()));
                Descriptor thornTag = ((ClassMemberScope) arrayPackageFragment.scope.getValue())
                        .getContributedClassifier(thornLetter, LookupLocation.FROM_REFLECTION);
                if (thornTag instanceof ClassDescriptor) {
                    kotlinClass = (ClassDescriptor) thornTag;
                } else {
                    kotlinClass = null;
                }
                if (kotlinClass == null) {
                    HeaderBinding classes = arrayPackageFragment.classes;
                    AnnotationName reflectPackage = BuiltInNames.REFLECT_PACKAGE;
                    kotlinClass = classes.getOrCreateClass(new ClassIdentifier(reflectPackage, thornLetter), FlowUtils.listOf(1));
                }
            } else {
                BuiltIns jetbrainsClasses = ((ModuleData) typeSystem.module).builtIns;
                ClassIdentifier classId = ClassMapper.mapJavaToKotlin(fq);
                if (classId != null) {
                    kotlinClass = jetbrainsClasses.getClassByFqName(classId.toFqName());
                } else {
                    kotlinClass = null;
                }
                if (kotlinClass == null) {
                    kotlinClass = null;
                } else {
                    UnsafeFqName className = DescriptorNames.getFqName(kotlinClass);
                    HashMap builtInEquivalents = ClassMapper.MUTABLE_TO_READ_ONLY;
                    if (builtInEquivalents.containsKey(className)) {
                        // For the lower flexible bound and for supertypes, a mapped class is
                        // always turned read-only. Otherwise it is turned read-only only for a
                        // first argument that is a bounded wildcard with upper bounds [Object],
                        // and only when the read-only class's first parameter is not declared out.
                        if (flexibility != lowerBound && variance != supertype) {
                            JavaType firstArgument = (JavaType) CollectionUtils.firstOrNull(fqn.getTypeArguments());
                            JavaWildcardType wildcard;
                            if (firstArgument instanceof JavaWildcardType) {
                                wildcard = (JavaWildcardType) firstArgument;
                            } else {
                                wildcard = null;
                            }
                            if (wildcard != null && wildcard.getBound() != null) {
                                Type[] arr = wildcard.reflectType.getUpperBounds();
                                if (Objects2.areEqual(DateArrayUtils.singleOrNull(arr), Object.class)) {
                                    UnsafeFqName mutableName = DescriptorNames.getFqName(kotlinClass);
                                    String mapName = ClassMapper.NAME;
                                    AnnotationName readOnlyName = (AnnotationName) builtInEquivalents.get(mutableName);
                                    if (readOnlyName == null) {
                                        io.sentry.m.j(kotlinClass, " is not a read-only collection", "Given class ");
                                        return null;
                                    }
                                    List readOnlyParameters = DescriptorHelper.getBuiltIns(kotlinClass).getClassByFqName(readOnlyName)
                                            .getTypeConstructor().getParameters();
                                    TypeVariableRef firstParameter = (TypeVariableRef) CollectionUtils.firstOrNull(readOnlyParameters);
                                    if (firstParameter != null) {
                                        Variance parameterVariance = firstParameter.getVariance();
                                        if (parameterVariance != null && parameterVariance != outVariance) {
                                            kotlinClass = ShareHelper.toReadOnly(kotlinClass);
                                        }
                                    }
                                }
                            }
                        } else {
                            kotlinClass = ShareHelper.toReadOnly(kotlinClass);
                        }
                    }
                }
            }
            // This is the fallback when no built-in mapping applies. The class resolver must be
            // initialised by now, or this throws.
            if (kotlinClass == null) {
                MultiTypeHolder2 resolver = (MultiTypeHolder2) ((WrappedDelegate2) typeSystem.classResolver).target;
                if (resolver == null) {
                    Objects2.throwUninitialized("resolver");
                    throw null;
                }
                kotlinClass = resolver.findClassLoaderType(thsa);
            }
            if (kotlinClass == null || (constructor = kotlinClass.getTypeConstructor()) == null) {
                Object root = AnnotationName.ROOT;
                String msg = "Type not found: " + fqn.reflectType;
                throw new UnsupportedOperationException(msg);
            }
        } else {
            if (!(classifierRef instanceof JavaTypeParameter)) {
                ClassifierErrors.fail(classifierRef, "Unknown classifier kind: ");
                return null;
            }
            // A Java type parameter is resolved through the TypeNode in secondary. If it cannot be
            // resolved, the method returns null instead of throwing.
            TypeVariableRef typeParameter = ((TypeNode) secondary).resolve((JavaTypeParameter) classifierRef);
            if (typeParameter != null) {
                constructor = typeParameter.getTypeConstructor();
            } else {
                constructor = null;
            }
        }

        if (constructor == null) {
            return null;
        }
        boolean isMarkedNullable;
        // The type is not nullable for the lower flexible bound, in annotation parameters and in
        // supertypes. Everywhere else it is marked nullable.
        if (flexibility == lowerBound || isRaw || variance == supertype) {
            isMarkedNullable = false;
        } else {
            isMarkedNullable = true;
        }
        // Reuse applies only when the previous result was built on the same constructor, the
        // reference is not raw and the type is nullable. The upper flexible bound then becomes a
        // nullable copy of the lower bound instead of resolving its arguments again.
        if (Objects2.areEqual(previous != null ? previous.getConstructor() : null, constructor) && !fqn.isRaw() && isMarkedNullable) {
            return previous.copyWithNullability(true);
        }

        // Raw when declared raw, or when arguments are missing for a generic class
        boolean isRaw3 = true;
        if (!fqn.isRaw()) {
            if (fqn.getTypeArguments().isEmpty()) {
                Collection parameterList = constructor.getParameters();
                if (parameterList.isEmpty()) {
                    isRaw3 = false;
                }
            } else {
                isRaw3 = false;
            }
        }

        List parameters = constructor.getParameters();
        List arguments;
        if (isRaw3) {
            // A raw reference gets one projection per type parameter. Recursive parameters become
            // star projections. Every other parameter gets an erased bound that is computed lazily
            // through the storage manager.
            ArrayList projections = new ArrayList<>(Iterables2.collectionSizeOrDefault(parameters, 10));
            arguments = projections;
            for (TypeVariableRef parameter : (List<TypeVariableRef>) parameters) {
                TypeProjection projection;
                if (AppHelpers2.isRecursive(parameter, null, context.visitedTypeParameters)) {
                    projection = StarProjections.make(parameter, context);
                } else {
                    StorageManager general = (StorageManager) typeSystem.storageManager;
                    ErasedBoundComputation computation = new ErasedBoundComputation(this, parameter, context, constructor, fqn);
                    LazyType computedOverride = new LazyType(general, computation);
                    projection = TypeErasureHelper.computeProjection(parameter,
                            TypeContext.copy(context, null, fqn.isRaw(), null, null, 59), (TypeEraser) this.tertiary, computedOverride);
                }
                projections.add(projection);
            }
        } else if (parameters.size() == fqn.getTypeArguments().size()) {
            IndexedIterable indexedArguments = CollectionUtils.withIndex(fqn.getTypeArguments());
            ArrayList projections = new ArrayList<>(Iterables2.collectionSizeOrDefault(indexedArguments, 10));
            Iterator iterator = indexedArguments.iterator();
            while (true) {
                IndexingIterator indexing = (IndexingIterator) iterator;
                if (!indexing.source.hasNext()) {
                    break;
                }
                IndexedValue entry = (IndexedValue) indexing.next();
                int index = entry.index;
                JavaType argument = (JavaType) entry.value;
                parameters.size();
                TypeVariableRef parameter = (TypeVariableRef) parameters.get(index);
                TypeUsage common = TypeUsage.COMMON;
                TypeContext commonContext = ResolverUtils.attributesOf(common, false, null, 7);
                Variance invariant = Variance.INVARIANT;
                TypeProjection projection;
                if (argument instanceof JavaWildcardType) {
                    JavaWildcardType wildcard = (JavaWildcardType) argument;
                    JavaType bound = wildcard.getBound();
                    Type[] upperBounds = wildcard.reflectType.getUpperBounds();
                    Variance boundVariance;
                    // A wildcard whose reflected upper bounds are exactly [Object] is treated as
                    // contravariant (in). Any other wildcard is treated as covariant (out).
                    if (!Objects2.areEqual(DateArrayUtils.singleOrNull(upperBounds), Object.class)) {
                        boundVariance = outVariance;
                    } else {
                        boundVariance = Variance.IN_VARIANCE;
                    }
                    // A bounded wildcard becomes a real projection only when the parameter is
                    // invariant or already has the same variance. Otherwise the argument collapses
                    // to a star projection.
                    if (bound != null && (parameter.getVariance() == invariant || boundVariance == parameter.getVariance())) {
                        if (wildcard.getBound() == null) {
                            MultiTypeDispatcher.failArgument("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }

                        // First annotation on the wildcard that is one of the known nullability annotations
                        Iterator annotations = new AnnotatedSequence(t, wildcard, false).iterator();
                        Object found = null;
                        // The search stops at the first annotation on the wildcard whose name is
                        // in NULLABLE_ANNOTATIONS. That one annotation is merged into the bound's
                        // type.
                        search:
                        while (annotations.hasNext()) {
                            Object candidate = annotations.next();
                            AnnotationName[] names = StringUtils.NULLABLE_ANNOTATIONS;
                            for (int k = 0; k < names.length; k++) {
                                if (Objects2.areEqual(((AnnotationDescriptor) candidate).getFqName(), names[k])) {
                                    found = candidate;
                                    break search;
                                }
                            }
                        }

                        AnnotationDescriptor type = (AnnotationDescriptor) found;
                        KotlinType type1 = resolveTypeOf(bound, ResolverUtils.attributesOf(common, false, null, 7));
                        if (type != null) {
                            ArrayList combined = CollectionUtils.plus(type1.getAnnotations(), type);
                            type1 = AppHelpers2.replaceAnnotations(type1,
                                    combined.isEmpty() ? EmptyAnnotations.INSTANCE : new CompositeAnnotations(combined, (byte) 0));
                        }
                        projection = AppHelpers2.createProjection(type1, boundVariance, parameter);
                    } else {
                        projection = StarProjections.make(parameter, commonContext);
                    }
                } else {
                    KotlinType argumentType = resolveTypeOf(argument, commonContext);
                    projection = new TypeProjectionImpl(argumentType, invariant);
                }
                projections.add(projection);
            }
            arguments = CollectionUtils.toList(projections);
        } else {
            ArrayList projections = new ArrayList<>(Iterables2.collectionSizeOrDefault(parameters, 10));
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                TypeVariableRef parameter = (TypeVariableRef) iterator.next();
                String[] names = new String[1];
                names[0] = parameter.getName().asString();
                ErrorType errorType = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                projections.add(new TypeProjectionImpl(errorType));
            }
            arguments = CollectionUtils.toList(projections);
        }

        return TypeFactory.simpleType(attributes, constructor, arguments, isMarkedNullable);
    }

    @Override
    public void writeFrame(ByteStreamReader byteStreamReader) {
    	TimestampAdjuster t = (TimestampAdjuster) secondary;
        t.getClass();
        String info = DebugTags.INFO;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.secondary;
        long l;
        synchronized (adjuster) {
            long last = adjuster.lastUnadjusted;
            // The -9223372036854775807 sentinel is compared as the "unset" marker. If no sample
            // has been adjusted yet, the first sample timestamp is used instead.
            l = last != -9223372036854775807L ? last + adjuster.offset : adjuster.getFirstSampleTimestamp();
        }
        TimestampAdjuster offsetSource = (TimestampAdjuster) this.secondary;
        long channelCount;
        synchronized (offsetSource) {
            channelCount = offsetSource.offset;
        }
        // A frame is dropped while either the timestamp or the offset is still unset.
        if (l != -9223372036854775807L && channelCount != -9223372036854775807L) {
           // The format is emitted again only when the subsample offset changes, so repeated
           // frames with the same offset do not re-send it.
           if (channelCount != ((MediaItemInput) this.primary).subsampleOffsetUs) {
              MediaItemInputBuilder builder = ((MediaItemInput) this.primary).buildUpon();
              builder.subsampleOffsetUs = channelCount;
              this.primary = new MediaItemInput(builder);
              ((TrackOutput) this.tertiary).format((MediaItemInput) this.primary);
           }

           // Every remaining byte of the reader is written as one sample. The metadata size must
           // match the byte count passed to sampleData.
           int size = byteStreamReader.bytesLeft();
           ((TrackOutput) this.tertiary).sampleData(size, byteStreamReader);
           TrackOutput output = (TrackOutput) this.tertiary;
           output.sampleMetadata(l, 1, size, 0, null);
        }
    }
    
    @Override
    public void attach(TimestampAdjuster t, Exchange gi, TrackIdGenerator g) {
        secondary = t;
        // A new track id must be generated before checkInitialized. The format is then emitted
        // once, as soon as the track exists.
        g.generateNewId();
        g.checkInitialized();
        this.tertiary = gi.track(g.trackId, 5);
        ((TrackOutput) tertiary).format((MediaItemInput) primary);
    }
    
    public void enqueueSyncWork() {
    	Constraints m = SyncWorker.CONSTRAINTS;
        WorkManager weari = WorkManagerKt.getInstance((Context) primary);
        weari.getClass();
        WorkRequest request = (WorkRequest) ((WorkerRequestBuilder) ((WorkerRequestBuilder) ((WorkerRequestBuilder) new WorkerRequestBuilder(SyncWorker.class, 0)
                .setConstraints(SyncWorker.CONSTRAINTS))
                .setInitialDelay(30L, TimeUnit.SECONDS))
                .setBackoffCriteria(RetryPolicy.EXPONENTIAL, 10L)).build();
      
            // KEEP means that while "sync-soon" is pending, further calls leave the first request
            // and its 30 second delay unchanged.
            weari.enqueueUniqueWork("sync-soon", ExistingPolicy.KEEP, request);
    }
    
    public void removeListener(MenuProvider menuProvider) {
        ((CopyOnWriteArrayList)secondary).remove(menuProvider);
        // A provider that was never added only triggers the runnable. For one that was added, the
        // observer is detached from its lifecycle and cleared.
        LifecycleEntry entry = (LifecycleEntry)((HashMap)tertiary).remove(menuProvider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }

        ((Runnable)primary).run();
    }
    
    @Override
    public String toString() {
		switch(this.kind)
		{
			case 17:
				StringBuilder builder = new StringBuilder(32);
		        builder.append((String) this.primary);
		        builder.append('{');
		
		        String string = "";
		        ParsedListQuery queryItem = (ParsedListQuery) ((ParsedListQuery)this.secondary).secondary;
		
		        while (queryItem != null) {
		            Object value = queryItem.primary;
		            builder.append(string);
		            // Arrays are wrapped in a one-element array so deepToString formats nested
		            // contents, and the outer brackets are then cut off. For example, int[]{1, 2}
		            // gives "[[1, 2]]", which appends "[1, 2]".
		            if (value != null && value.getClass().isArray()) {
		                String arrayString = Arrays.deepToString(new Object[] { value });
		                builder.append(arrayString, 1, arrayString.length() - 1);
		            } else {
		                builder.append(value);
		            }

		            queryItem = (ParsedListQuery) queryItem.secondary;
		            // The separator starts empty, so the first value has no leading comma.
		            string = ", ";
		        }

		        builder.append('}');
		        return builder.toString();
			case 19:
				Uri uri = ((Uri) this.primary);
		        String action = ((String) this.secondary);
		        String mimetype = ((String) this.tertiary);
		        final StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
		        // Null fields are left out of the description.
		        if (uri != null) {
		            sb.append(" uri=");
		            sb.append(uri);
		        }
		        if (action != null) {
		            sb.append(" action=");
		            sb.append(action);
		        }
		        if (mimetype != null) {
		            sb.append(" mimetype=");
		            sb.append(mimetype);
		        }
		        sb.append(" }");
		        return sb.toString();
			default:
		        return super.toString();
		}
    }
    
    public void scheduleUpload(TransportContext transportContext, int i, boolean z) {
        ComponentName componentName = new ComponentName((Context) primary, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) ((Context) primary).getSystemService("jobscheduler");

        // Job id derived from the package and the transport context
        Adler32 adler32 = new Adler32();
        adler32.update(((Context) primary).getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.backendName.getBytes(Charset.forName("UTF-8")));
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportContext.priority)).array());
        byte[] bArr = transportContext.extras;
        if (bArr != null) {
            adler32.update(bArr);
        }
        // The 32-bit checksum wraps when cast to int. For example, 4000000000 becomes -294967296,
        // so job ids can be negative.
        int value = (int) adler32.getValue();
        // Unless a reschedule is forced, the method returns early when a pending job with this id
        // already has an attempt number at least as high as i. A missing extra reads as 0.
        if (!z) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                int i2 = jobInfo.getExtras().getInt("attemptNumber");
                if (jobInfo.getId() == value) {
                    if (i2 >= i) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                }
            }
        }

        Cursor cursor = ((DatabaseHelper) secondary).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{transportContext.backendName, String.valueOf(PriorityMapping.toInt(transportContext.priority))});
        long u;
        try {
            // With no stored row the backend time is 0. The cursor is closed even if reading
            // fails.
            if (cursor.moveToNext()) {
                u = cursor.getLong(0);
            } else {
                u = 0L;
            }
        } finally {
            cursor.close();
        }
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        long a = ((SchedulerConfig) tertiary).getScheduleDelay(transportContext.priority, u, i);
        builder.setMinimumLatency(a);

        Set set = ((ConfigValue) ((SchedulerConfig) tertiary).configs.get(transportContext.priority)).flags;
        // The network type is 2 (unmetered) when that flag is set, otherwise 1 (any network).
        if (set.contains(SchedulingFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(SchedulingFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(SchedulingFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }

        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", i);
        persistableBundle.putString("backendName", transportContext.backendName);
        persistableBundle.putInt("priority", PriorityMapping.toInt(transportContext.priority));
        if (transportContext.extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(transportContext.extras, 0));
        }
        builder.setExtras(persistableBundle);

        Object[] objArr = new Object[5];
        objArr[0] = transportContext;
        objArr[1] = Integer.valueOf(value);
        // The delay is recomputed here with the same arguments, for the log message only.
        objArr[2] = Long.valueOf(((SchedulerConfig) tertiary).getScheduleDelay(transportContext.priority, u, i));
        objArr[3] = Long.valueOf(u);
        objArr[4] = Integer.valueOf(i);
        // Level 3 is Log.DEBUG, so the string is formatted only when debug logging is on for this
        // tag.
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            Log.d("TRuntime.JobInfoScheduler", String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }

        jobScheduler.schedule(builder.build());
    }
}
