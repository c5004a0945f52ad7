/*
 * Holds a drawer layout together with nested bindings for its content and side panel and a
 * navigation view, all supplied by the caller and stored without checks.
 */
package app.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerMainBinding implements c2.a_2 {
    public final DrawerLayout root;
    /**
     * Kept apart from root by the constructor, so it may or may not be the same object; getRoot
     * returns only root.
     */
    public final DrawerLayout drawerLayout;
    public final DrawerContentBinding content;
    public final DrawerPanelBinding panel;
    public final NavigationView navigationView;

    public DrawerMainBinding(DrawerLayout root, DrawerLayout drawerLayout, DrawerContentBinding content,
            DrawerPanelBinding panel, NavigationView navigationView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.content = content;
        this.panel = panel;
        this.navigationView = navigationView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
