/*
 * Exposes an annotation holder as a list of items, turning each raw annotation into an item
 * through one mapper function built in the constructor from the context's provider. findItem and
 * iterator share that mapper, and both also ask AnnotationResolver.resolve, using the same holder
 * and context, for items the mapper does not supply.
 */
package unnamed;

import java.util.Iterator;

public final class AnnotatedSequence implements ItemList {
   public final HeaderBinding context;
   public final AnnotationHolder annotations;
   public final boolean includeDefaults;
   public final AnnotationMapper mapper;

   public AnnotatedSequence(HeaderBinding context, AnnotationHolder annotations, boolean includeDefaults) {
      context.getClass();
      annotations.getClass();
      this.context = context;
      this.annotations = annotations;
      this.includeDefaults = includeDefaults;
      // context.source must be a BindingHolder whose delegate is a LazyProvider, or the casts
      // throw ClassCastException while the object is being built.
      this.mapper = ((LazyProvider)((BindingHolder)context.source).delegate).createMemoizedFunction(new OwnerAction(this, (byte)18));
   }

   @Override
   public final AnnotationItem findItem(AnnotationName name) {
      name.getClass();
      AnnotationHolder annotations = this.annotations;
      Object entry = annotations.lookup(name);
      // A miss in the holder and a mapper result of null both fall through to the resolver, so a
      // name can resolve even when it is absent from the holder.
      if (entry != null) {
         AnnotationItem item = (AnnotationItem)this.mapper.invoke(entry);
         if (item != null) {
            return item;
         }
      }

      ResolverType resolverType = AnnotationResolver.DEFAULT;
      return AnnotationResolver.resolve(name, annotations, this.context);
   }

   @Override
   public final boolean isEmpty() {
      // Emptiness is judged only from the holder's own annotation list.
      if (this.annotations.getAnnotations().isEmpty()) {
         return true;
      }

      return false;
   }

   @Override
   public final Iterator iterator() {
      AnnotationHolder annotations = this.annotations;
      FlatSequence source = CollectionUtils.asSequence((Iterable)annotations.getAnnotations());
      AnnotationMapper mapper = this.mapper;
      mapper.getClass();
      TransformedSequence mapped = new TransformedSequence(source, mapper);
      ResolverType resolverType = AnnotationResolver.DEFAULT;
      MarkerInterface resolved = AnnotationResolver.resolve(AnnotationNames.ALL, annotations, this.context);
      // Mapped annotations come first and the single resolved item for AnnotationNames.ALL
      // follows, all read lazily through one filtered sequence.
      AnnotationSequence sequences = SequenceUtils.fromList(DateArrayUtils.toListOf(new SequenceSource[]{mapped, new FlatSequence(resolved, (byte)4)}));
      ModePredicate filter = new ModePredicate((byte)14);
      SequenceWrapper2 filtered = new SequenceWrapper2(sequences, false, filter);
      return new FilteringIterator(filtered);
   }

   @Override
   public final boolean contains(AnnotationName name) {
      return FlowUtils.hasAnnotation(this, name);
   }
}
