/*
 * Tracks a job's finishing state in three volatile fields that are accessed through Unsafe at
 * offsets resolved once in the static block: a completing flag, the root cause, and an exception
 * holder that is null, one Throwable, an ArrayList or the seal marker. addException makes the
 * first cause the root and collects later ones, and seal returns them all and stores the seal
 * marker in the holder. A non-null root cause is what makes the state cancelling and inactive.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Finishing state that holds the root cause and the exceptions collected while completing.
 */
public final class CompletionState implements SuccessState {

   @SuppressWarnings("unused")
   private volatile int _isCompleting$volatile;

   private volatile Object _rootCause$volatile;

   @SuppressWarnings("unused")
   private volatile Object _exceptionsHolder$volatile;

   public final AlwaysValidResult job;

   /**
    * A non-null rootCause makes the state start as cancelling and inactive; null leaves it active
    * until the first addException.
    */
   public CompletionState(AlwaysValidResult job, Throwable rootCause) {
      this.job = job;
      this._isCompleting$volatile = 0; // not completing initially
      this._rootCause$volatile = rootCause;
   }

   public final void addException(Throwable exception) {
      Throwable rc = getRootCause();
      if (rc == null) {
         // the first "cause" that is being added is treated as the root cause
         UnsafeHolder.UNSAFE.putObjectVolatile(this, ROOT_CAUSE_OFFSET, exception);
      } else if (exception != rc) {
         // further exceptions are kept only if they are not the root cause itself
         Object exceptions = UnsafeHolder.UNSAFE.getObjectVolatile(this, EXCEPTIONS_OFFSET);
         // The holder grows lazily: the first extra exception is stored bare, and only a second
         // distinct one turns it into a list.
         if (exceptions == null) {
            UnsafeHolder.UNSAFE.putObjectVolatile(this, EXCEPTIONS_OFFSET, exception);
         } else if (exceptions instanceof Throwable) {
            // Duplicates are caught only by identity against the root cause and a lone stored
            // exception; once a list exists, additions are appended without that check.
            if (exception != exceptions) {
               ArrayList<Throwable> list = new ArrayList<>(4);
               list.add((Throwable) exceptions);
               list.add(exception);
               UnsafeHolder.UNSAFE.putObjectVolatile(this, EXCEPTIONS_OFFSET, list);
            }
         } else if (exceptions instanceof ArrayList) {
            ((ArrayList<Throwable>) exceptions).add(exception);
         } else {
            // Any holder value that is not null, a Throwable or an ArrayList ends up here and
            // throws.
            throw new IllegalStateException("State is " + exceptions);
         }
      }
   }

   @Override
   public final boolean isActive() {
      return getRootCause() == null;  // no root cause means still active
   }

   public final Throwable getRootCause() {
      return (Throwable) UnsafeHolder.UNSAFE.getObjectVolatile(this, ROOT_CAUSE_OFFSET);
   }

   @Override
   public final AlwaysValidResult getList() {
      return job;
   }

   public final boolean isCancelling() {
      return getRootCause() != null;
   }

   public final boolean isCompleting() {
      // Only the value 1 counts as completing; the constructor starts the flag at 0.
      return UnsafeHolder.UNSAFE.getIntVolatile(this, IS_COMPLETING_OFFSET) == 1;
   }

   // Returns the root cause first, then the collected exceptions, and seals the holder
   public final ArrayList seal(Throwable exception) {

      ArrayList list;
      Object exceptions = UnsafeHolder.UNSAFE.getObjectVolatile(this, EXCEPTIONS_OFFSET);
      if (exceptions == null) {
         list = new ArrayList<Throwable>(4);
      } else if (exceptions instanceof Throwable) {
         list = new ArrayList<Throwable>(4);
         list.add((Throwable) exceptions);
      } else if (exceptions instanceof ArrayList) {
         // The stored list is reused and modified in place, not copied.
         list =  (ArrayList<Throwable>) exceptions;
      } else {
         if (exceptions != null) throw new IllegalStateException("State is " + exceptions); // error("State is $exceptions")
         return null;
      }

      Throwable rootCause = (Throwable) UnsafeHolder.UNSAFE.getObjectVolatile(this, ROOT_CAUSE_OFFSET);
      if (rootCause != null) {
         list.add(0, rootCause);
      }
      // Here the root cause is skipped by equals rather than identity. Example: root R and holder
      // [A, B] give [R, A, B, C] for seal(C) and [R, A, B] for seal(R).
      if (exception != null && !exception.equals(rootCause)) {
         list.add(exception);
      }

      UnsafeHolder.UNSAFE.putObjectVolatile(this, EXCEPTIONS_OFFSET, ExceptionsSeal.SEALED);

      return list;
   }

   @Override
   public final String toString() {
      return
         "Finishing[cancelling=" + isCancelling() +
         ", completing=" + isCompleting() +
         ", rootCause=" + getRootCause() +
         ", exceptions=" + UnsafeHolder.UNSAFE.getObjectVolatile(this, EXCEPTIONS_OFFSET) +
         ", list=" + job +
         ']';
   }


   public static final long IS_COMPLETING_OFFSET;
   public static final long ROOT_CAUSE_OFFSET;
   public static final long EXCEPTIONS_OFFSET;

   static {
      try {
         // Offsets are looked up by field name, so renaming any of the three volatile fields
         // breaks class initialisation.
         IS_COMPLETING_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CompletionState.class.getDeclaredField("_isCompleting$volatile"));
         ROOT_CAUSE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CompletionState.class.getDeclaredField("_rootCause$volatile"));
         EXCEPTIONS_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CompletionState.class.getDeclaredField("_exceptionsHolder$volatile"));
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(t), which keeps the
      // final offsets definitely assigned.
      throw (T) thrown;
   }
}
