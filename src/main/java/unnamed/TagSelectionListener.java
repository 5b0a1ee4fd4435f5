package unnamed;

/** Told the position picked in a tag list (0 is the "none" entry). */
public interface TagSelectionListener {
    void selectTag(int position);
}
