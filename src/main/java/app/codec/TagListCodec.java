/*
 * One class takes several roles, chosen by kind. Its static helpers use the default kotlinx Json
 * to turn lists of ints, strings and TagsFull into JSON and back, get acts as a provider, and
 * encode acts as a file encoder. For kind 6, get returns a new WorkerState, and for any other kind
 * it returns a new single-thread executor. For kind 2, encode writes a raw ByteBuffer, and for any
 * other kind it writes a GIF's source bytes. The shared instance is created by BufferTable's
 * constructor.
 */
package app.codec;

import android.util.Log;

import app.util.CommonUtils;
import app.util.SerializerResolver;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.manager.p_2;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.material.shape.ShapePath;

import background.ThreadFactories;
import background.WorkerState;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import onlymash.flexbooru.ap.data.model.TagsFull;

import app.option.EncodeStrategy;
import app.option.FileEncoder;
import app.option.Options;
import app.option.ResourceEncoder;

import gif.GifDrawable;

/**
 * One class serves several roles, and kind, fixed at construction, picks the branch that get
 * and encode take. The no-argument constructor gives kind 0.
 */
public class TagListCodec implements FileEncoder, ResourceEncoder, p_2, Provider {
    /**
     * Only 6 in get and 2 in encode are tested, so every other value takes the default branch of
     * each.
     */
    public final int kind;
    /**
     * Created with kind 0 the first time a BufferTable is constructed.
     */
    public static TagListCodec instance;

    public TagListCodec() {
        this.kind = 0;
    }

    public static String toJson(List<Integer> list) {
        // Null input throws here, before any serializer is looked up.
        Intrinsics.checkNotNullParameter(list, "list");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        // The serializer is resolved from the full Kotlin type List<Int> rather than the raw list
        // class, so the element type is known; for [1, 2] the result is "[1,2]". The other helpers
        // follow the same pattern with String or TagsFull elements.
        return codec.encodeToString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Integer.TYPE)))), list);
    }

    public static List<Integer> fromJsonInts(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        // The result is cast without a check, and input that is not a JSON array of integers fails
        // inside decodeFromString.
        return (List) codec.decodeFromString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Integer.TYPE)))), json);
    }

    public static List<String> fromJsonStrings(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        return (List) codec.decodeFromString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), json);
    }

    public static List<TagsFull> fromJsonTags(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        return (List) codec.decodeFromString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(TagsFull.class)))), json);
    }

    public static String toJsonStrings(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        return codec.encodeToString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), list);
    }

    public static String toJsonTags(List<TagsFull> list) {
        Intrinsics.checkNotNullParameter(list, "tagsFull");
        Json codec = Json.Default;
        SerializersModule module = codec.getSerializersModule();
        return codec.encodeToString(SerializerResolver.resolve(module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(TagsFull.class)))), list);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 6:
                return new WorkerState();
            default:
                // Each call makes a new executor, so callers never share its thread and each
                // caller owns its shutdown.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                CommonUtils.checkProvidesNotNull(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    @Override
    public final boolean encode(Object model, File file, Options options) {
        boolean written;
        switch (this.kind) {
            case 2:
                // Kind 2 requires a ByteBuffer model, and anything else throws ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) model;
                try {
                    ByteBufferUtil.toFile(byteBuffer, file);
                    return true;
                } catch (IOException e) {
                    // The failure is logged only if the tag is loggable at DEBUG, and break then
                    // leads to the final return false.
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                break;
            default:
                // Other kinds expect a Resource holding a GifDrawable and write the undecoded data
                // that its decoder holds.
                GifDrawable gifDrawable = (GifDrawable) ((Resource) model).get();
                written = false;
                try {
                    // A read-only view shares the bytes but keeps its own position, so writing
                    // does not move the decoder's buffer.
                    ByteBufferUtil.toFile(gifDrawable.state.loader.decoder.getData().asReadOnlyBuffer(), file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                return written;
        }
        return false;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE for every kind.
        return EncodeStrategy.SOURCE;
    }

    public TagListCodec(int i) {
        kind = i;
    }

    public void buildPath(float first, float second, ShapePath target) {
        throw null;
    }
}
