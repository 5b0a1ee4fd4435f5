package unnamed

/** The edit-cell-types screen's listener that CellTypeDropAreasContainerView.setCallback keeps. */
interface CellTypeCallback
