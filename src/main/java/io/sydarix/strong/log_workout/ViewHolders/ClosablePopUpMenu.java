package io.sydarix.strong.log_workout.ViewHolders;

/**
 * Interface to signal to views they can close currently opened menus
 */
public interface ClosablePopUpMenu {

    /**
     * Takes no arguments and returns nothing; each implementer decides which menu to close.
     */
    void closeMenu();
}
