/*
 * Holds typed references to an app bar layout, its toolbar container and its toolbar, built by
 * bind from an already inflated view. bind looks up the required children in order and throws if
 * either is absent, so a returned binding always has all three references set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import onlymash.flexbooru.ap.R;

public final class AppBarBinding implements c2.a_2 {
    public final AppBarLayout root;
    public final FrameLayout toolbarContainer;
    public final Toolbar toolbar;

    public AppBarBinding(AppBarLayout root, FrameLayout toolbarContainer, Toolbar toolbar) {
        this.root = root;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
    }

    public static AppBarBinding bind(View view) {
        AppBarLayout layout = (AppBarLayout) view;
        // The ID to report moves forward only after the previous lookup succeeds, so the exception
        // names the first child that was not found.
        int missingId = R.id.container_toolbar;
        FrameLayout container = (FrameLayout) androidx.activity.o_2.k(view, R.id.container_toolbar);
        if (container != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.activity.o_2.k(view, R.id.toolbar);
            if (toolbar != null) {
                return new AppBarBinding(layout, container, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
