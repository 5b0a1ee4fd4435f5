/*
 * Thread factory whose kind byte picks the thread: kind 0 builds a FactoryThread named
 * fonts-androidx, and any other kind uses FactoryThread's one-argument constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final byte kind;

    public FontThreadFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new FactoryThread(runnable, "fonts-androidx", (byte) 1);
            default:
                return new FactoryThread(runnable);
        }
    }
}
