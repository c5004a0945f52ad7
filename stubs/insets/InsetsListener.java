// Stand-in for androidx.core.view.OnApplyWindowInsetsListener over WindowInsetsState; it is the
// real listener too, so ViewCompat.setOnApplyWindowInsetsListener takes it.
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, new WindowInsetsState(insets)).compat;
    }
}
