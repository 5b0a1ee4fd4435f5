/*
 * Adapts annotation objects for a BaseConverter: a value is unwrapped to its annotation type, its
 * name comes from that type's qualified name, and it never reports child elements. One shared
 * INSTANCE is built at class load from the default level settings and the current version.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationConverter extends BaseConverter
{
    public static final AnnotationConverter INSTANCE;

    static
    {
        final SemanticVersion current = SemanticVersion.current;
        final LevelConfig settings = SettingsHolder.DEFAULT;
        final SemanticVersion sinceVersion = settings.sinceVersion;
        // The later level applies once the current version has reached the configured one.
        final boolean versionReached = sinceVersion != null && sinceVersion.version - current.version <= 0;
        final LogLevel logLevel;
        if (versionReached) {
            logLevel = settings.levelSince;
        }
        else {
            logLevel = settings.defaultLevel;
        }
        // The second level is left null when the chosen level is WARN; any other level is passed
        // in both slots of the pair.
        LogLevel logLevel2;
        if (logLevel == LogLevel.WARN) {
            logLevel2 = null;
        }
        else {
            logLevel2 = logLevel;
        }
        INSTANCE = new AnnotationConverter(new ConverterPair(new LevelPair(logLevel, logLevel2), new ValueWithFlag(current, (byte)16)));
    }

    public AnnotationConverter(final ConverterPair converterPair) {
        super(converterPair);
    }

    @Override
    public final Object unwrap(final Object o) {
        return AnnotationTypes.annotationType((Annotation)o);
    }

    @Override
    public final Iterable getElements(final Object o) {
        // Always empty, which matches isEmpty returning true.
        return EmptyIterable.INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final AnnotationName toName(Object o) {
        // The cast means every value passed in must be an Annotation; a null qualified name gives
        // a null result rather than a name.
        o = AnnotationTypes.annotationType((Annotation)o).getQualifiedName();
        if (o != null) {
            return new AnnotationName((String)o);
        }
        return null;
    }
}
