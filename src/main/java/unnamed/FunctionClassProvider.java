/*
 * Classifier factory that recognises function-type class names and builds a FunctionClassifier for
 * them. createClassifier drops local and nested ids and names without "Function", asks
 * FunctionKindResolver.DEFAULT for the kind and arity, then builds the classifier on the package's
 * first PackageFragment. isFunctionClass applies the same resolver after a prefix check. No class
 * names are ever listed for a package.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionClassProvider implements ClassifierFactory {
    public final StorageProvider storage;
    public final ModuleAccess module;

    public FunctionClassProvider(StorageProvider storage, Module module) {
        this.storage = storage;
        this.module = module;
    }

    @Override
    public final Collection getClassNames(PackageName packageName) {
        return EmptyCollection.INSTANCE;
    }

    @Override
    public final Classifier createClassifier(ClassIdentifier classId) {
        // Local or nested ids never become function classifiers, so they yield null.
        if (classId.local || classId.isNested()) {
            return null;
        }
        String className = classId.relativeName.path.text;
        if (!TextSearch.contains(className, "Function", false)) {
            return null;
        }
        PackageName packageName = classId.packageName;
        // A null match means the name is not a recognised function kind in that package, so no
        // classifier is built.
        FunctionKindMatch match = FunctionKindResolver.DEFAULT.resolve(packageName, className);
        if (match == null) {
            return null;
        }
        FunctionKind kind = match.kind;
        int arity = match.arity;
        // Reads the package view's fragments through a lazy value and keeps only PackageFragment
        // entries.
        Iterable iterable = (List) AnimationMath.getLazyValue(this.module.getPackageView(packageName).fragments, PropertyDelegates.properties[0]);
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            if (next instanceof PackageFragment) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object next2 : arrayList) {
        }
        if (ListUtils.firstOrNull(arrayList2) == null) {
            PackageFragment fragment = (PackageFragment) ListUtils.first(arrayList);
            return new FunctionClassifier(this.storage, fragment, kind, arity);
        }
        io.sentry.m.g();
        return null;
    }

    @Override
    public final boolean isFunctionClass(PackageName packageName, Identifier name) {
        String className = name.getText();
        // Four prefixes are tested because KFunction, SuspendFunction and KSuspendFunction do not
        // start with Function; for example Function2 passes the prefix test but still needs a
        // resolver match to return true.
        if ((TextPrefix.startsWith(className, "Function", false) || TextPrefix.startsWith(className, "KFunction", false) || TextPrefix.startsWith(className, "SuspendFunction", false) || TextPrefix.startsWith(className, "KSuspendFunction", false)) && FunctionKindResolver.DEFAULT.resolve(packageName, className) != null) {
            return true;
        }
        return false;
    }
}
