/*
 * Function0 whose invoke() picks one factory body by the caseId byte and returns the object built
 * there, so one class supplies many lazily computed values. The cases build serializer modules and
 * descriptors, enum serializers, a coroutine scope, native invalid-key wrappers, image-loader
 * lists, client builders and plain holders. Cases 10, 19 and 20 return null. Any caseId outside
 * 0–28 falls to the default branch, which returns the shared HTTP client.
 */
package unnamed;

import android.graphics.PathMeasure;

import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.strong.StrongApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LazyInit implements Function0 {
    /**
     * Fixed at construction, so a given instance always runs the same branch of invoke().
     */
    public final byte caseId;

    public LazyInit(byte caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Set only in case 13, and only when the sorted type list is empty.
        ArrayList list = null;
        switch (caseId) {
            case 0: {
                SerializersModuleBuilder builder = new SerializersModuleBuilder((byte)0);
                ListFilter filter = new ListFilter((byte)8);
                // Registers the filter as the contextual serializer for SerializableType before
                // the module is built.
                builder.contextual(KClasses.INSTANCE.getKClass(SerializableType.class), filter);
                return builder.build();
            }
            case 1: {
                CoroutineScope scope = AppUtils2.createCoroutineScope(Dispatchers2.DEFAULT);
                // The scope is handed to cancelScope before it is returned, so callers receive it
                // only after that call.
                AppUtils2.cancelScope(scope, null);
                return scope;
            }
            case 2:
                return UnitSerializers.INSTANCE;
            case 3:
                return NullSerializers.INSTANCE;
            case 4: {
                StructureKind kind = StructureKind.OBJECT;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // Neither check can fail for these constants, so this case always returns a
                // PrimitiveDescriptor named kotlin.Unit with kind OBJECT and no type parameters.
                if (!StringsKt.isBlank("kotlin.Unit")) {
                    boolean notClass = kind != StructureKind.CLASS;
                    if (notClass) {
                        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        builder.annotations = EmptyList.INSTANCE;
                        Unit unit = Unit.INSTANCE;
                        // The element count is read from the builder, to which this case adds no
                        // elements.
                        return new PrimitiveDescriptor("kotlin.Unit", kind, builder.elementDescriptors.size(), DateArrayUtils.toArray(typeParameters), builder);
                    }
                    MultiTypeDispatcher.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                }
                MultiTypeDispatcher.throwIllegalArgument("Blank serial names are prohibited");
                return null;
            }
            case 5: {
                HttpCallFactory factory = new HttpCallFactory(new HttpClientConfig());
                // Each call builds a new HttpCallFactory with a default config; case 12 uses this
                // case for its loaders.
                return new CallFactoryNetworkClient(factory);
            }
            case 6:
                return new ValueFactory();
            case 7:
                return new PathMeasureHolder(new PathMeasure());
            case 8:
                return new SerializerWrapper(WorkoutSerializer.instance);
            case 9: {
                GoalType[] values = GoalType.values();
                // The serial name is stored with the serializer exactly as written, together with
                // every GoalType constant.
                return new EnumSerializer("io.sydarix.lib.enums.PersonalRecordType", values);
            }
            case 10:
                return null;
            case 11: {
                WorkoutStatusEnum[] values1 = WorkoutStatusEnum.values();
                return new EnumSerializer("io.sydarix.lib.enums.PublicAccess", values1);
            }
            case 12: {
                // The sorted list's elements are never read, so only its length matters. For
                // example, three fields give three pairs, each holding its own loader built
                // through case 5 and the ImageRequestUri class.
                List sortedFields = CollectionUtils.sortedBy((List) LazyFields.ALL_FIELDS.getValue(), new VariableComparator((byte)8));
                ArrayList loaders = new ArrayList();
                for (Object element : sortedFields) {
                    HttpImageLoaderFactory defaultLoader = new HttpImageLoaderFactory(new LazyInit((byte)5));
                    KClass modelType = KClasses.INSTANCE.getKClass(ImageRequestUri.class);
                    loaders.add(new ObjectPair(defaultLoader, modelType));
                }
                return loaders;
            }
            case 13: {
                List sortedTypes = CollectionUtils.sortedBy((List) LazyFields.ALL_TYPES.getValue(), new VariableComparator((byte)9));
                ArrayList result = new ArrayList();
                // An empty type list returns a new empty ArrayList; otherwise the call below runs
                // and the case returns null.
                if (sortedTypes.size() <= 0) {
                    list = result;
                } else {
                    io.sentry.m.g();
                }
                return list;
            }
            case 14: {
                // reads NativeIds first so that its class is initialized
                int state = NativeIds.STATE;
                // The invalid-key sentinel is read from the JNI layer on every call and wrapped in
                // a new ClassKey; case 15 does the same for property keys.
                long invalidKey = realmcJNI.RLM_INVALID_CLASS_KEY_get();
                return new ClassKey(invalidKey);
            }
            case 15: {
                // reads NativeIds first so that its class is initialized
                int state = NativeIds.STATE;
                long invalidPropertyKey = realmcJNI.RLM_INVALID_PROPERTY_KEY_get();
                return new PropertyKey(invalidPropertyKey);
            }
            case 16:
                return new StringHolder("");
            case 17:
                return new EmptyHolder();
            case 18:
                // Each call gets its own empty LinkedHashMap, so no two results share a map.
                return new StateKey(new LinkedHashMap<>());
            // Like case 10, these ids produce no value.
            case 19:
            case 20:
                return null;
            case 21: {
                Iterator iterator;
                try {
                    // Any failure while creating the provider becomes a ServiceConfigurationError
                    // that keeps the original as its cause.
                    iterator = Arrays.asList(new ServiceConfig[]{new ServiceConfig()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is materialized into a list before wrapAll, so every provider is
                // created before wrapping begins.
                return BaseClientBuilder.wrapAll(SequenceUtils.materialize(SequenceUtils.iterate(iterator)));
            }
            case 22: {
                Iterator iterator;
                try {
                    // Same path as case 21 but with no providers, so wrapAll receives an empty
                    // list.
                    iterator = Arrays.asList(new ServiceProvider[0]).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return BaseClientBuilder.wrapAll(SequenceUtils.materialize(SequenceUtils.iterate(iterator)));
            }
            case 23:
                return Defaults.empty();
            case 24:
                return ExerciseSet.Companion.serializer(SerializerHolder.INSTANCE);
            case 25:
                return new SerializerWrapper(IntSerializers.INSTANCE);
            case 26:
                return new SerializerWrapper(LongSerializers.INSTANCE);
            case 27:
                return new EmptyFactory();
            case 28:
                return Unit.INSTANCE;
            default: {
                // Reads StrongApplication.STATE before the client field, in the same way NativeIds
                // is read above.
                int state = StrongApplication.STATE;
                HttpCallFactory client = MiscUtilKt.client;
                if (client == null) {
                    // If requireNotNull returns, throw null raises a NullPointerException, so this
                    // branch never returns null.
                    ObjectUtils.requireNotNull("client");
                    throw null;
                }
                return client;
            }
        }
    }

    /**
     * The first argument is ignored; only the case id is kept.
     */
    public LazyInit(Object unused, byte caseId) {
        this.caseId = caseId;
    }

}
