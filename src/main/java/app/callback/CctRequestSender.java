package app.callback;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

// The log uploader: TaskCallback kind 0 sends one Request through it and gives back its Response.
public final class CctRequestSender {

    public final DataEncoder encoder;
    public final int readTimeout;

    public CctRequestSender(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        // Sent as the key header only when not null.
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        // The Location of a 301, 302 or 307, else null.
        public final URL redirect;
        public final long nextRequestMillis;

        public Response(int code, URL redirect, long nextRequestMillis) {
            this.code = code;
            this.redirect = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
