/*
 * Every instance carries its own descriptor built from the same arguments, and toString shows that
 * descriptor.
 */
package unnamed;

/**
 * Named object whose name comes from a descriptor labelled "App".
 */
public final class AppName implements Named {
   public final NameDescriptor label = NameDescriptors.create("App", DescriptorKind.DEFAULT);

    @Override
    public final String getName() {
        return label.name;
    }

    @Override
    public final String toString() {
        return this.label.toString();
    }

    /**
     * Any AppName equals any other regardless of state, which is why hashCode returns one fixed
     * constant.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1215632661;
    }


   public static final int STABILITY;

   static {
       STABILITY = 0;
       new AppName();
   }
}
