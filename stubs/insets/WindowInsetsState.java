// Stand-in for androidx.core.view.WindowInsetsCompat (its per-API builders are private there):
// wraps the real insets and builds new ones through WindowInsetsCompat.Builder.
package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsState {
    public final WindowInsetsCompat compat;

    public WindowInsetsState(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public Insets getInsets(int typeMask) {
        return compat.getInsets(typeMask);
    }

    // WindowInsetsCompat.Builder itself picks the platform builder for the API level.
    public static class BuilderImpl {
        private final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();

        public void setInsets(int typeMask, Insets insets) {
            builder.setInsets(typeMask, insets);
        }

        public WindowInsetsState build() {
            return new WindowInsetsState(builder.build());
        }
    }

    public static final class BuilderApi30 extends BuilderImpl {
    }

    public static final class BuilderApi29 extends BuilderImpl {
    }

    public static final class BuilderBase extends BuilderImpl {
    }
}
