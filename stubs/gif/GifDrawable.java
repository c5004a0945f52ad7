package gif;

import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's GifDrawable, keeping only the chain the GIF encoder reads: its state's
 * frame loader's decoder, which holds the GIF's source bytes.
 */
public class GifDrawable {
    public final State state;

    public GifDrawable(ByteBuffer data) {
        state = new State(new FrameLoader(new Decoder(data)));
    }

    public static final class State {
        public final FrameLoader loader;

        State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public static final class FrameLoader {
        public final Decoder decoder;

        FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        private final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer getData() {
            return data;
        }
    }
}
