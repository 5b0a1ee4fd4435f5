package unnamed;

/**
 * Listener of a SectionCardView (setOnInteractionListener): onSelected gets the card's record
 * name when its first image button is clicked (ActionClickListener2 kind 2).
 */
public interface InteractionListener {
    void onSelected(String recordName);
}
