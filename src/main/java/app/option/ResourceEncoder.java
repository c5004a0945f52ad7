/*
 * File encoder for resources that also names the encode strategy to use.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
