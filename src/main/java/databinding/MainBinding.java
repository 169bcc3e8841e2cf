/*
 * Groups the drawer root, the nested main-content binding and the navigation view, so a screen
 * reaches all of them through one object.
 */
package databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of navigation_drawer: the drawer, the main content and the navigation view.
 */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final ContentMainBinding content;
    public final NavigationView navigationView;

    /**
     * The root and the drawer are passed separately, so they may be one view given twice; getRoot
     * uses only rootView.
     */
    public MainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ContentMainBinding content,
                       NavigationView navigationView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.content = content;
        this.navigationView = navigationView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
