/*
 * Manages a fixed number of same-sized OpenGL ES textures, moving each from availableTextures to
 * inUseTextures when it is acquired. ensureSize allocates the set on first use and rebuilds it
 * when the requested width or height changes. releaseAll frees every texture in both queues. The
 * GL calls need a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class TexturePool {
    public final boolean hdr;
    /**
     * The texture count is stored as a byte, so constructor values above 127 wrap.
     */
    public final byte size;
    public final ArrayDeque availableTextures;
    public final ArrayDeque inUseTextures;

    public TexturePool(boolean z, int i) {
        this.hdr = z;
        this.size = (byte) i;
        this.availableTextures = new ArrayDeque(i);
        this.inUseTextures = new ArrayDeque(i);
    }

    public final void allocateTextures(TextureFactory render, int i, int i2) {
        // Both queues must be empty, so call releaseAll before reallocating.
        MiscUtilKt.requireState(this.availableTextures.isEmpty());
        MiscUtilKt.requireState(this.inUseTextures.isEmpty());
        for (int i3 = 0; i3 < this.size; i3++) {
            int textureId;
            if (this.hdr) {
                // half-float RGBA16F texture
                GlHelpers.checkTextureSize(i, i2);
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                GlHelpers.checkGlError();
                textureId = ids[0];
                GlHelpers.bindTexture(3553, textureId, 9729);
                GLES20.glTexImage2D(3553, 0, 34842, i, i2, 0, 6408, 5131, null);
                GlHelpers.checkGlError();
            } else {
                // 8-bit RGBA texture
                GlHelpers.checkTextureSize(i, i2);
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                GlHelpers.checkGlError();
                textureId = ids[0];
                GlHelpers.bindTexture(3553, textureId, 9729);
                GLES20.glTexImage2D(3553, 0, 6408, i, i2, 0, 6408, 5121, null);
                GlHelpers.checkGlError();
            }
            // The factory wraps the raw id with its dimensions, and ensureSize later reads width
            // and height from it.
            this.availableTextures.add(render.createTextureInfo(textureId, i, i2));
        }
    }

    public final void releaseAll() {
        Iterator iterator = allTextures();
        while (iterator.hasNext()) {
            ((PooledTexture) iterator.next()).release();
        }
        // Queues are cleared after release so that allocateTextures' emptiness checks pass.
        this.availableTextures.clear();
        this.inUseTextures.clear();
    }

    public final void ensureSize(TextureFactory render, int i, int i2) {
        if (!allTextures().hasNext()) {
            allocateTextures(render, i, i2);
            return;
        }
        PooledTexture texture = (PooledTexture) allTextures().next();
        // Only the first texture is checked because all of them were allocated at one size. For
        // example, a pool built at 1920x1080 and asked for 1280x720 releases every texture,
        // including those in use, and reallocates.
        if (texture.width == i && texture.height == i2) {
            return;
        }
        releaseAll();
        allocateTextures(render, i, i2);
    }

    public final int freeTextureCount() {
        if (!allTextures().hasNext()) {
            // Before allocation, every slot counts as free.
            return this.size;
        }
        return this.availableTextures.size();
    }

    public final Iterator allTextures() {
        Iterable[] iterableArr = {this.availableTextures, this.inUseTextures};
        for (int i = 0; i < 2; i++) {
            iterableArr[i].getClass();
        }
        return new ConcatIterable(iterableArr).iterator();
    }

    public final PooledTexture acquireTexture() {
        ArrayDeque arrayDeque = this.availableTextures;
        if (arrayDeque.isEmpty()) {
            MultiTypeDispatcher.throwIllegalState("Textures are all in use. Please release in-use textures before calling useTexture.");
            return null;
        }
        // Moves the head texture into inUseTextures, which releaseAll also frees.
        PooledTexture top = (PooledTexture) arrayDeque.remove();
        this.inUseTextures.add(top);
        return top;
    }
}
