package app.option;

import engine.ResourceHandle;

/**
 * Extends CacheKey, so its digest must differ whenever its output would.
 */
public interface Transformation<T> extends CacheKey {
    ResourceHandle<T> transform(com.bumptech.glide.f_2 context, ResourceHandle<T> resource, int width, int height);
}
