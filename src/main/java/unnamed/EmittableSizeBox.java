/*
 * Layout node that holds a size and a size mode over its children. copy deep-copies the children,
 * the modifier is read from the first child and cannot be set, and toString prints the size
 * through the dp formatter.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableSizeBox extends AbstractColumnNode {
    /**
     * Holds a packed size value that copy carries over unchanged and toString formats with
     * DpSizeValue.toDpString.
     */
    public long size = 9205357640488583168L;
    public SizeMode sizeMode = SizeModes.DEFAULT;

    public EmittableSizeBox() {
        super(3);
    }

    @Override
    public final LayoutNode copy() {
        EmittableSizeBox emittableSizeBox = new EmittableSizeBox();
        emittableSizeBox.size = this.size;
        emittableSizeBox.sizeMode = this.sizeMode;
        ArrayList children = this.children;
        // Preallocates space for the number of children, falling back to 10 when the size is not
        // known.
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(children, 10));
        for (LayoutNode child : (ArrayList<LayoutNode>) children) {
            arrayList.add(child.copy());
        }
        emittableSizeBox.children.addAll(arrayList);
        return emittableSizeBox;
    }

    @Override
    public final Modifier2 getModifier() {
        // With no children, or a first child that has no modifier, an empty modifier is returned.
        LayoutNode layoutNode = (LayoutNode) CollectionUtils.firstOrNull(this.children);
        if (layoutNode != null) {
            Modifier2 modifier = layoutNode.getModifier();
            if (modifier != null) {
                return modifier;
            }
        }
        return ArgsPacker.of(GlanceEmptyModifier.INSTANCE);
    }

    @Override
    public final void setModifier(Modifier2 modifier2) {
        // Always throws, so modifiers have to be set on the children instead.
        throw new IllegalAccessError("You cannot set the modifier of an EmittableSizeBox");
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmittableSizeBox(size=" + DpSizeValue.toDpString(this.size) + ", sizeMode=" + this.sizeMode + ", children=[\n" + childrenToString() + "\n])";
    }
}
