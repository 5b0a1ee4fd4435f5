package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {

    /**
     * Always 0; set in the static block before Memory is referenced.
     */
    public static final int SIZE_FLAG;

    static {
        SIZE_FLAG = 0;
        // Loading the class literal requires libcore.io.Memory to be resolvable.
        Class<Memory> memoryClass = Memory.class;
    }
}
