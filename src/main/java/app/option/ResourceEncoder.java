package app.option;

import engine.ResourceHandle;

/**
 * Encodes a resource handle to a file and names the encode strategy for the given options.
 */
public interface ResourceEncoder<T> extends FileEncoder<ResourceHandle<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
