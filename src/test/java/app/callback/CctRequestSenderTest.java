/*
 * Drives CctRequestSender through TaskCallback against a MockWebServer that has two queued
 * answers: a gzip-compressed JSON body, then a 302 redirect. It checks that each request is a gzip
 * JSON POST that carries the API key header only when a key is given. It also checks that the wait
 * time is parsed out of the JSON, and that encoding failures and refused connections come back as
 * status codes instead of being thrown.
 */
package app.callback;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URL;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CctRequestSenderTest {
    /**
     * Builds a JSON encoder and a sender with 5000 as its second argument, wraps them in a
     * TaskCallback with 0, and casts what apply returns; every send in the test goes through here.
     */
    private static CctRequestSender.Response send(URL url, Object body, String key) {
        CctRequestSender sender = new CctRequestSender(new JsonDataEncoderBuilder().build(), 5000);
        return (CctRequestSender.Response) new TaskCallback(0, sender).apply(new CctRequestSender.Request(url, body, key));
    }

    @Test
    public void postsGzipJsonAndReadsEachAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        Buffer answer = new Buffer();
        // The answer is gzip-compressed by hand and marked with Content-Encoding so that the
        // sender's decompression path runs; closing the stream in the try block writes the gzip
        // trailer.
        try (GZIPOutputStream gzip = new GZIPOutputStream(answer.outputStream())) {
            gzip.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes(UTF_8));
        }
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(answer));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "http://localhost/next"));
        server.start();
        URL url = server.url("/log").url();

        CctRequestSender.Response ok = send(url, Collections.singletonMap("a", 1), "key");
        assertEquals(200, ok.code);
        // The wait time arrives as the JSON string "1234" and is read back as the long 1234.
        assertEquals(1234L, ok.nextRequestMillis);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        assertEquals("application/json", request.getHeader("Content-Type"));
        assertEquals("key", request.getHeader("X-Goog-Api-Key"));
        // The recorded body is un-gzipped to confirm that the map {a=1} was encoded as {"a":1}.
        assertEquals("{\"a\":1}", Okio.buffer(Okio.source(new GZIPInputStream(request.getBody().inputStream()))).readUtf8());

        CctRequestSender.Response moved = send(url, Collections.emptyList(), null);
        assertEquals(302, moved.code);
        assertEquals(new URL("http://localhost/next"), moved.redirect);
        // With a null key the header must be left out entirely, not sent empty.
        assertNull(server.takeRequest().getHeader("X-Goog-Api-Key"));

        // An object the encoder can't write is a 400; a refused connection a 500.
        assertEquals(400, send(url, new Object(), null).code);
        // After shutdown nothing listens on the port, so the next connection is refused.
        server.shutdown();
        assertEquals(500, send(url, Collections.emptyList(), null).code);
    }
}
