package unnamed;

/**
 * The clicked row of a MenuViewHolder list (ActionClickListener2 kind 18): its position in menu.
 */
public interface SimpleDrawableByKey {
    int getItemPosition();
}
