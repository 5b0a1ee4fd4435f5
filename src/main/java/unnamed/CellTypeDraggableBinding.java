package unnamed;

/**
 * Marks that a cell type view has bound its layout. The view itself looks up its label and
 * description and keeps them, so this binding holds no view.
 */
public final class CellTypeDraggableBinding {

    public CellTypeDraggableBinding() {
    }
}
