/*
 * Member scope that wraps another class member scope and narrows it to classifiers. The name sets
 * pass straight through to the delegate. Descriptor and classifier lookups go to the delegate and
 * the results are then filtered down to classifier kinds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClassesScope extends MemberScopeBase {

   public final ClassMemberScope delegate;

   public ClassesScope(ClassMemberScope workerScope) {
      super();
      // getClass works as a null check, so a null scope fails here with NullPointerException
      // instead of on first use.
      workerScope.getClass();
      this.delegate = workerScope;
   }

   @Override
   public final Set getFunctionNames() {
      return delegate.getFunctionNames();
   }

   @Override
   public final Collection getContributedDescriptors(DescriptorKindFilter descriptorKindFilter, Function1 builtinSpecialProperties) {
      descriptorKindFilter.getClass();
      // If the requested kinds share no bits with CLASSIFIERS_MASK, the result is 0 and the empty
      // collection comes back without asking the delegate. Otherwise the delegate gets only the
      // classifier bits, with the same excludes.
      int newValue = DescriptorKindFilter.CLASSIFIERS_MASK & descriptorKindFilter.kindMask;
      DescriptorKindFilter newFilter;
      if (newValue == 0) {
         newFilter = null;
      } else {
         newFilter = new DescriptorKindFilter(newValue, descriptorKindFilter.excludes);
      }
      if (newFilter == null) {
         return CollectionsHolder.EMPTY;
      } else {
         Collection descriptors = delegate.getContributedDescriptors(newFilter, builtinSpecialProperties);
         Iterable iterable = (Iterable) descriptors;
         Collection destination = new ArrayList();
         // The delegate may still return other kinds, so only ClassifierWithTypeParameters
         // instances are copied, in the delegate's order, into a new list.
         for (Object element : iterable) {
            if (element instanceof ClassifierWithTypeParameters) {
               destination.add(element);
            }
         }
         return destination;
      }
   }

   @Override
   public final Set getVariableNames() {
      return delegate.getVariableNames();
   }

   @Override
   public final ClassifierDescriptor getContributedClassifier(DescriptorName name, LookupLocation location) {
      name.getClass();
      location.getClass();
      ClassifierDescriptor variable = null;
      // Only a class descriptor or a type alias descriptor passes through. Any other classifier
      // kind, or a null result, gives null.
      ClassifierDescriptor variable2 = delegate.getContributedClassifier(name, location);
      if (variable2 != null) {
         ClassDescriptor workerClassDescriptor = null;
         if (variable2 instanceof ClassDescriptor) {
            workerClassDescriptor = (ClassDescriptor) variable2;
         }
         if (workerClassDescriptor != null) {
            variable = workerClassDescriptor;
         } else {
            if (variable2 instanceof TypeAliasDescriptor) {
               variable = (TypeAliasDescriptor) variable2;
            }
         }
      }
      return variable;
   }

   @Override
   public final Set getClassifierNames() {
      return delegate.getClassifierNames();
   }

   @Override
   public final String toString() {
      String TAG = "Classes from ";
      return TAG + delegate;
   }
}
