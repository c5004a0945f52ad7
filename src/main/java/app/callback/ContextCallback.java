/*
 * Implements three callback interfaces in one class, and the kind value fixed at construction
 * decides which branch each method takes. As a JSON object parser it either hands the reader to
 * ReportJsonTransform or builds a BinaryImage from name, size, uuid and baseAddress fields. As a
 * version extractor it returns the app's target SDK level or a value derived from the installer
 * package name, and falls back to an empty string. The activity-result callback does nothing.
 */
package app.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.FirebaseCommonRegistrar;

import crash.BinaryImage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import platform.VersionComponent;

import reports.ReportJsonTransform;

public final class ContextCallback implements VersionComponent.VersionExtractor, ReportJsonTransform.ObjectParser, ActivityResultCallback {

    /**
     * Only 3 is special in read and only 1 in getInstallerName; every other value takes the
     * default branch.
     */
    public final int kind;

    public ContextCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 3: {
                return ReportJsonTransform.parse(reader);
            }
            default: {
                BinaryImage.Builder builder = new BinaryImage.Builder();
                // Unknown keys are skipped, so the loop consumes the whole object and endObject
                // leaves the reader just past it; keys absent from the object are never assigned
                // on the builder.
                reader.beginObject();
                while(reader.hasNext()) {
                    switch(reader.nextName()) {
                        case "name": {
                            String s = reader.nextString();
                            if(s == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = s;
                            break;
                        }
                        case "size": {
                            builder.size = reader.nextLong();
                            break;
                        }
                        case "uuid": {
                            // A malformed Base64 value makes decode throw
                            // IllegalArgumentException, which is not caught here.
                            byte[] bytes = Base64.decode(reader.nextString(), 2);
                            builder.uuid = new String(bytes, StandardCharsets.UTF_8);
                            break;
                        }
                        case "baseAddress": {
                            builder.baseAddress = reader.nextLong();
                            break;
                        }
                        default: {
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                return builder.build();
            }
        }
    }

    @Override
    public final String getInstallerName(Context context) {
        switch (this.kind) {
            case 1: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if(applicationInfo != null) {
                    // Kind 1 reports the target SDK level as text, e.g. 33 becomes "33".
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            }
            default: {
                String s = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if(s != null) {
                    return FirebaseCommonRegistrar.b(s);
                }
            }
        }
        // Reached when kind 1 finds no ApplicationInfo or when no installer package name is
        // recorded.
        return "";
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is not used.
    }
}
