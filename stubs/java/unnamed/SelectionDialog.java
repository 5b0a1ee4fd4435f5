// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A dialog of options: the one selected when it opened and the callback told the choice. */
public class SelectionDialog {
    public Object initialSelection;
    public Object onSelected;
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
