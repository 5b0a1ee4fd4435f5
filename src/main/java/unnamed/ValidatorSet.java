/*
 * Groups an array of validators with one target, either a collection or a type name, plus a
 * Function1 check that defaults to DefaultChecks.FOR_COLLECTION or FOR_TYPE. The convenience
 * constructors require their target to be non-null, leave the other target and the pattern null,
 * and store a copy of the validators array, so later changes to the caller's array are not seen.
 * The full constructor stores its arguments as given, including the varargs array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ValidatorSet {
    public final Collection collection;
    public final TypeName type;
    public final NamePattern pattern;
    public final Function1 function;
    public final Validator[] validators;


    public ValidatorSet(final Collection collection, final Validator[] validators) {
        this(collection, validators, DefaultChecks.FOR_COLLECTION);
    }

    public ValidatorSet(Collection collection, Validator[] validators, Function1 function) {
        this(null, null, Objects.requireNonNull(collection), function, Arrays.copyOf(validators, validators.length));
    }

    public ValidatorSet(final TypeName type, final Validator[] validators) {
        this(type, validators, DefaultChecks.FOR_TYPE);
    }

    public ValidatorSet(final TypeName type, final Validator[] validators, Function1 function) {
        this(Objects.requireNonNull(type), null, null, function, Arrays.copyOf(validators, validators.length));
    }

    public ValidatorSet(TypeName type, NamePattern pattern, Collection collection, Function1 function, Validator... validators) {
        this.type = type;
        this.pattern = pattern;
        this.collection = collection;
        this.function = function;
        this.validators = validators;
    }


}
