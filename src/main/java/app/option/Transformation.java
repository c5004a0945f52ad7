/*
 * Produces a resource for a target width and height and contributes to cache keys.
 */
package app.option;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(GlideContext context, Resource<T> resource, int width, int height);
}
