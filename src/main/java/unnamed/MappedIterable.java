/*
 * Presents a source iterable with each element passed through transform. Each iterator() call
 * opens a fresh source iterator wrapped in a MappingIterator, so the iterable can be walked more
 * than once.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterable extends SequenceBase {

   public final Iterable source;
   public final ElementMapper transform;


   public MappedIterable(Iterable source, ElementMapper transform) {
      super();

      this.source = source;
      this.transform = transform;
   }


   @Override
   public Iterator iterator() {
      Iterator itr = source.iterator();
      // Fails with NullPointerException if the source returns a null iterator.
      itr.getClass();
      return new MappingIterator(itr, transform);
   }

}
