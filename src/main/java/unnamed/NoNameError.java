/*
 * Models a single error value whose instances all compare equal, hash to one constant and print as
 * ErrNoName.
 */
package unnamed;

public final class NoNameError extends AppError
{
    public static final NoNameError INSTANCE;
    
    static {
        INSTANCE = new NoNameError();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof NoNameError;
    }
    
    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats every NoNameError as equal.
        return 694153011;
    }
    
    @Override
    public final String toString() {
        return "ErrNoName";
    }
}
