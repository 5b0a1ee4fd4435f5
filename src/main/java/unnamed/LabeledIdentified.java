/*
 * Item that also exposes a string id and a title.
 */
package unnamed;

public interface LabeledIdentified extends Item {
   String getId();

   String getTitle();
}
