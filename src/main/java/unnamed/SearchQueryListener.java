package unnamed;

/**
 * A screen with a search field in its menu: gets the query as it is typed and when it is
 * submitted. Java, so implementers may take the query as String or String?.
 */
public interface SearchQueryListener {
    boolean onQueryTextSubmit(String query);

    void onQueryTextChange(String query);
}
