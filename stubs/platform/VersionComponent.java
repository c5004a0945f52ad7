// Stand-in for firebase's LibraryVersionComponent (VersionExtractor.extract named getInstallerName
// here): how a version value is read from the app's Context.
package platform;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {}

    public interface VersionExtractor {
        String getInstallerName(Context context);
    }
}
