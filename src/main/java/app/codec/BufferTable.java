package app.codec;

import java.nio.ByteBuffer;

/**
 * Reads a table laid out in a ByteBuffer: a root position plus a vtable of 16-bit entries found
 * relative to it.
 */
public class BufferTable {
    public ByteBuffer buffer;
    public int rootOffset;
    public int vtableOffset;
    public int vtableSize;

    // Reads the vtable entry at the given offset; offsets past the vtable yield 0.
    public final int getFieldValue(int i) {
        if (i < this.vtableSize) {
            return this.buffer.getShort(this.vtableOffset + i);
        } else {
            return 0;
        }
    }

    public BufferTable() {
        // The shared codec is created on first use.
        if (TagListCodec.instance == null) {
            TagListCodec.instance = new TagListCodec();
        }
    }

    public final void init(int i, ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        if (byteBuffer != null) {
            rootOffset = i;
            // The int at the root is a relative offset back to the vtable: root 100 holding 12
            // puts the vtable at 88.
            vtableOffset = i - byteBuffer.getInt(i);
            vtableSize = buffer.getShort(vtableOffset);
            return;
        }
        // A null buffer zeroes every offset.
        rootOffset = 0;
        vtableOffset = 0;
        vtableSize = 0;
    }
}
