/*
 * Lays out a table by hand in a 128-byte buffer to check how BufferTable.init finds the vtable and
 * how getFieldValue reads entries.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class BufferTableTest {
    @Test
    public void initFindsVtableAndReadsEntries() {
        ByteBuffer buffer = ByteBuffer.allocate(128);
        // The int 12 at the root (100) gives the vtable at 100 - 12 = 88. The vtable's first
        // short, 6, is its size, and the shorts at 90 and 92 are read back as offsets 2 and 4.
        buffer.putShort(88, (short) 6).putShort(90, (short) 300).putShort(92, (short) -2);
        buffer.putInt(100, 12);
        BufferTable table = new BufferTable();
        table.init(100, buffer);
        assertEquals(100, table.rootOffset);
        assertEquals(88, table.vtableOffset);
        assertEquals(6, table.vtableSize);
        assertEquals(300, table.getFieldValue(2));
        assertEquals(-2, table.getFieldValue(4));
        // Offset 6 is not below the vtable size of 6, so it gives 0.
        assertEquals(0, table.getFieldValue(6));
        // A null buffer resets all three offsets to 0.
        table.init(100, null);
        assertEquals(0, table.rootOffset + table.vtableOffset + table.vtableSize);
    }
}
