// Stand-in for androidx.core.view.WindowInsetsCompat (its per-API builders are private there):
// wraps the real insets and builds new ones through WindowInsetsCompat.Builder.
package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

public final class WindowInsetsState {
    public final WindowInsetsCompat compat;

    public WindowInsetsState(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public InsetValues getInsets(int typeMask) {
        Insets insets = compat.getInsets(typeMask);
        return InsetValues.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    // WindowInsetsCompat.Builder itself picks the platform builder for the API level.
    public static class BuilderImpl {
        private final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();

        public void setInsets(int typeMask, InsetValues insets) {
            builder.setInsets(typeMask, Insets.of(insets.left, insets.top, insets.right, insets.bottom));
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
