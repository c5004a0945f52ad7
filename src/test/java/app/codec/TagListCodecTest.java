/*
 * Tests TagListCodec in three roles. Static helpers turn int, string and TagsFull lists into JSON
 * text and back. Encoders write a ByteBuffer or a GifDrawable's buffer to a file and report
 * failure as false. A get method returns something that depends on the constructor's number. The
 * TemporaryFolder rule gives each test fresh files and removes them afterwards.
 */
package app.codec;

import static org.junit.Assert.*;

import app.option.EncodeStrategy;
import background.WorkerState;
import com.bumptech.glide.load.engine.Resource;
import gif.GifDrawable;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import onlymash.flexbooru.ap.data.model.TagsFull;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagListCodecTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void jsonListColumnsRoundTrip() {
        assertEquals("[1,2,3]", TagListCodec.toJson(Arrays.asList(1, 2, 3)));
        assertEquals(Arrays.asList(4, 5), TagListCodec.fromJsonInts("[4,5]"));
        // A space and embedded quotes check that strings are escaped and survive the round trip.
        List<String> strings = Arrays.asList("a b", "\"q\"");
        assertEquals(strings, TagListCodec.fromJsonStrings(TagListCodec.toJsonStrings(strings)));
        List<TagsFull> tags = Arrays.asList(new TagsFull(7, "sky", 1), new TagsFull(8, "sea", 0));
        assertEquals(tags, TagListCodec.fromJsonTags(TagListCodec.toJsonTags(tags)));
        assertEquals("[]", TagListCodec.toJsonTags(Collections.emptyList()));
        assertEquals(Collections.emptyList(), TagListCodec.fromJsonStrings("[]"));
        // Null input fails with a NullPointerException whose message names the parameter: list
        // here, json below.
        try {
            TagListCodec.toJson(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("list"));
        }
        try {
            TagListCodec.fromJsonTags(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("json"));
        }
    }

    @Test
    public void encodersWriteBuffersToFiles() throws Exception {
        File file = tmp.newFile();
        assertTrue(new TagListCodec(2).encode(ByteBuffer.wrap(new byte[] {1, 2, 3}), file, null));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        // The parent directory does not exist, so the write fails, and encode returns false
        // instead of throwing.
        File unwritable = new File(tmp.getRoot(), "missing/out");
        assertFalse(new TagListCodec(2).encode(ByteBuffer.wrap(new byte[] {1}), unwritable, null));

        ByteBuffer data = ByteBuffer.wrap(new byte[] {'G', 'I', 'F', '8', '9'});
        // The expected file holds the first four bytes, not bytes 1 to 3, and the position and
        // limit must still be 1 and 4 after encoding.
        data.position(1).limit(4);
        GifDrawable gif = new GifDrawable(data);
        // Only get matters to the encoder here; it hands over the drawable.
        Resource<GifDrawable> handle = new Resource<GifDrawable>() {
            public Class<GifDrawable> getResourceClass() { return GifDrawable.class; }
            public GifDrawable get() { return gif; }
            public int getSize() { return 5; }
            public void recycle() { }
        };
        File gifFile = tmp.newFile();
        assertTrue(new TagListCodec().encode(handle, gifFile, null));
        assertArrayEquals(new byte[] {'G', 'I', 'F', '8'}, Files.readAllBytes(gifFile.toPath()));
        assertEquals(1, data.position());
        assertEquals(4, data.limit());
        assertFalse(new TagListCodec().encode(handle, unwritable, null));
        // With 2, getEncodeStrategy reports SOURCE even for null options.
        assertEquals(EncodeStrategy.SOURCE, new TagListCodec(2).getEncodeStrategy(null));
    }

    @Test
    public void getGivesWorkerStateOrNewExecutor() {
        // With 6, get gives a WorkerState; with 3, it gives a new executor on each call, and the
        // test shuts both down so no threads are left running.
        assertTrue(new TagListCodec(6).get() instanceof WorkerState);
        TagListCodec codec = new TagListCodec(3);
        ExecutorService first = (ExecutorService) codec.get();
        ExecutorService second = (ExecutorService) codec.get();
        assertNotSame(first, second);
        first.shutdown();
        second.shutdown();
    }
}
