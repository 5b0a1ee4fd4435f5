/*
 * Holds a ClassLoader through a WeakReference, so the box does not keep the loader reachable. The
 * hash is the loader's identity hash taken at construction, so it stays fixed after the loader is
 * collected. equals compares the referents by identity, which means two boxes whose loaders were
 * both collected compare equal. toString shows "<null>" once the loader is gone.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakClassLoaderBox {
    public final WeakReference reference;
    public final int hash;

    public WeakClassLoaderBox(ClassLoader classLoader) {
        this.reference = new WeakReference(classLoader);
        this.hash = System.identityHashCode(classLoader);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WeakClassLoaderBox)) {
            return false;
        }
        if (this.reference.get() == ((WeakClassLoaderBox) obj).reference.get()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        ClassLoader classLoader = (ClassLoader) this.reference.get();
        if (classLoader != null) {
            String obj = classLoader.toString();
            if (obj != null) {
                return obj;
            }
        }
        return "<null>";
    }
}
