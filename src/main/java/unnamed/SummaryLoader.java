/*
 * Runs a memoized use case created through the dependencies' factory, which must be a
 * MemoizingFactory. execute packs the key and options into one ExecuteRequest, passes it to the
 * wrapper, and casts the result to SummaryResult. KNOWN_KEYS holds one KnownKey, built once from
 * the current locator's annotation name.
 */
package unnamed;

import java.util.Set;

public final class SummaryLoader {
    public final UseCaseWrapper useCase;
    public final Dependencies dependencies;
    public static final Set KNOWN_KEYS;

    public SummaryLoader(Dependencies dependencies) {
        this.dependencies = dependencies;
        this.useCase = ((MemoizingFactory) dependencies.factory).createMemoized(new UseCaseFactory(this, (byte) 10));
    }

    public final SummaryResult execute(KnownKey trainingDatum, LoadOptions options) {
        ExecuteRequest input = new ExecuteRequest(trainingDatum, options);
        UseCaseWrapper wrapper = this.useCase;
        return (SummaryResult) wrapper.invoke(input);
    }

    static {
        AnnotationName annotationName = Locator.current.getAnnotationName();
        KNOWN_KEYS = MiscUtilKt.singletonSet(
                new KnownKey(annotationName.getShortName(), annotationName.packageName.asString())
        );
    }
}
