package app.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that adds itself to a disk cache key; keys are encoded to bytes with CHARSET.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
