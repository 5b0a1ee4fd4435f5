/*
 * Tree node for a row layout that carries its modifier and two alignment values, and can copy
 * itself together with its children. Both copy and toString walk the children list held by the
 * base class.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A row node holding a modifier, two alignments and child nodes. It starts with GlanceEmptyModifier and
 * both alignments at 0.
 */
public final class EmittableRow extends AbstractColumnNode {
    public Modifier2 modifier = GlanceEmptyModifier.INSTANCE;
    public int horizontalAlignment = 0;
    public int verticalAlignment = 0;

    public EmittableRow() {
        super(3);
    }

    @Override
    public final EmittableNode copy() {
        EmittableRow newInstance = new EmittableRow();
        newInstance.modifier = this.modifier;
        newInstance.horizontalAlignment = this.horizontalAlignment;
        newInstance.verticalAlignment = this.verticalAlignment;
        ArrayList children = this.children;
        // Copies every child first into a list sized from the child list, then adds them all to
        // the new row in one step; each child is duplicated through its own copy method.
        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(children, 10));
        for (EmittableNode child : (ArrayList<EmittableNode>) children) {
            arrayList.add(child.copy());
        }
        newInstance.children.addAll(arrayList);
        return newInstance;
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier2 modifier2) {
        this.modifier = modifier2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmittableRow(modifier=");
        sb.append(this.modifier);
        sb.append(", horizontalAlignment=");
        // Alignments are stored as ints and printed through the name helpers rather than as raw
        // numbers.
        sb.append(HorizontalAlignmentNames.describe(this.horizontalAlignment));
        sb.append(", verticalAlignment=");
        sb.append(VerticalAlignmentNames.describe(this.verticalAlignment));
        sb.append(", children=[\n");
        sb.append(childrenToString());
        sb.append("\n])");
        return sb.toString();
    }
}
