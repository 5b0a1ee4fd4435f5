/*
 * Converts a MeshData's position and normal float arrays into FloatBuffers, and derives a vertex
 * count and a primitive mode from it.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final FloatBuffer positionBuffer;
    public final FloatBuffer normalBuffer;
    public final int vertexCount;
    public final byte primitiveMode;

    public MeshBuffers(MeshData data) {
        // There are three floats per vertex, so 12 positions give 4 vertices; integer division
        // drops a leftover 1 or 2 floats.
        this.vertexCount = ((float[]) data.positions).length / 3;
        this.positionBuffer = EmptyIterable.toFloatBuffer((float[]) data.positions);
        this.normalBuffer = EmptyIterable.toFloatBuffer((float[]) data.normals);
        // maps the mesh mode to a primitive mode value
        switch (data.mode) {
            case 1: this.primitiveMode = 5; break;
            case 2: this.primitiveMode = 6; break;
            // Any mode other than 1 or 2 falls back to 4.
            default: this.primitiveMode = 4; break;
        }
    }
}
