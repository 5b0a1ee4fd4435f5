/*
 * Reads and writes tagged, length-prefixed blocks in a Parcel, where each block starts with an int
 * total length (header included) and then an int tag. Writing backpatches the previous block's
 * length when the next block begins; reading walks block headers in order until the wanted tag,
 * leaving the parcel at that block's body. fork makes a nested reader over the current block's
 * range with two more spaces of indent.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelNestedBlock extends NestedBlockBase {
    public final int end;
    public final String indent;
    public final Parcel parcel;
    public final SparseIntArray positions;
    public final int start;
    /**
     * While reading, the offset of the next block header; whole blocks are skipped by adding their
     * length.
     */
    public int position;
    /**
     * Tag of the block being written, or -1 before any.
     */
    public int openTag;
    /**
     * Tag of the block last read, or -1 before any.
     */
    public int value;

    public ParcelNestedBlock(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ContainerMap(0), new ContainerMap(0), new ContainerMap(0));
    }

    public ParcelNestedBlock(Parcel parcel, int startPos, int endPos, String indent, ContainerMap map1, ContainerMap map2, ContainerMap map3) {
        super(map1, map2, map3);
        this.parcel = parcel;
        this.positions = new SparseIntArray();
        this.openTag = -1;
        this.value = -1;
        this.start = startPos;
        this.end = endPos;
        this.position = startPos;
        this.indent = indent;
    }

    @Override
    public final ParcelNestedBlock fork() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int endPos = this.position;
        // The child range runs from the parcel's position to the next block header; before any
        // header is read that offset is still start, so the range runs to end instead.
        if (endPos == this.start) {
            endPos = this.end;
        }
        String nextIndent = StringHelpers.appendAndBuild(new StringBuilder(), this.indent, "  ");
        ParcelNestedBlock reader = new ParcelNestedBlock(parcel, dataPosition, endPos, nextIndent, this.firstCache, this.secondCache, this.thirdCache);
        return reader;
    }

    @Override
    public final boolean seekTo(int tag) {
        while (true) {
            int pos = this.position;
            int currentTag = this.value;
            // At the end of the range, the answer rests on the last tag read.
            if (pos >= this.end) {
                return currentTag == tag;
            }
            if (currentTag == tag) {
                break;
            }
            // tags are ordered by their string form
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            int blockPos = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(blockPos);
            // Example: a header holding 24 then 7 sets the current tag to 7 and moves position 24
            // bytes on, past this block's body to the next header.
            int blockSize = parcel.readInt();
            this.value = parcel.readInt();
            this.position += blockSize;
        }
        return true;
    }

    // closes the open block by writing its length into its header, then starts a new one
    @Override
    public final void beginBlock(int tag) {
        int currentOpenTag = this.openTag;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (currentOpenTag >= 0) {
            int tagPos = sparseIntArray.get(currentOpenTag);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(tagPos);
            // The stored length is measured from the header start, so it counts the 8 header bytes
            // plus the body.
            parcel.writeInt(pos - tagPos);
            parcel.setDataPosition(pos);
        }
        this.openTag = tag;
        sparseIntArray.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
