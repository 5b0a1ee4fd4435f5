/*
 * Models a column node with a modifier, two alignment codes and a list of child nodes kept by the
 * base class. copy builds a deep copy: the alignments are copied, the modifier reference is
 * shared, and each child is copied recursively through its own copy method. toString prints the
 * alignments through the describe helpers and then the children.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableColumn extends AbstractColumnNode
{
    public Modifier2 modifier = GlanceEmptyModifier.INSTANCE;
    public int verticalAlignment = 0;
    public int horizontalAlignment = 0;

    public EmittableColumn()
    {
        super(3);
    }

    @Override
    public final EmittableNode copy()
    {
        EmittableColumn column = new EmittableColumn();
        column.modifier = modifier;
        column.verticalAlignment = verticalAlignment;
        column.horizontalAlignment = horizontalAlignment;
        ArrayList children = this.children;
        // Capacity is taken from CollectionSizes.sizeOrDefault, given the child list and 10.
        ArrayList copies = new ArrayList(CollectionSizes.sizeOrDefault(children, 10));

        for (EmittableNode child : (ArrayList<EmittableNode>) children)
        {
            copies.add(child.copy());
        }

        // Children are added only after every copy is made, so the new column never holds a
        // partial list.
        column.children.addAll(copies);
        return column;
    }

    @Override
    public final Modifier2 getModifier()
    {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier2 modifier2)
    {
        this.modifier = modifier2;
    }

    @Override
    public final String toString()
    {
        return "EmittableColumn(modifier=" + modifier + ", verticalAlignment=" + VerticalAlignmentText.describe(verticalAlignment) + ", horizontalAlignment=" + HorizontalAlignmentText.describe(horizontalAlignment) + ", children=[\n" + childrenToString() + "\n])";
    }
}
