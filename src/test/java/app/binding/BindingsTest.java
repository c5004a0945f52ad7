/*
 * Inflates two layouts with a themed Robolectric context and checks that the generated binding
 * classes tie each field to the view with the expected id and nesting. AppBarBinding holds a
 * toolbar inside its container. RefreshableListBinding nests a swipe-refresh layout around the
 * RecyclerView and includes a horizontal progress view. Binding a bare AppBarLayout that lacks the
 * container id must fail with a NullPointerException that names the missing id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import onlymash.flexbooru.ap.R;
import onlymash.flexbooru.ap.widget.ColoredSwipeRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The app theme is applied so that AppCompat and Material widgets, which need themed
     * attributes, can be inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bindsLayoutsAndNamesAMissingView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        AppBarBinding appBar = AppBarBinding.bind(inflater.inflate(R.layout.app_bar, null));
        assertEquals(R.id.container_toolbar, appBar.toolbarContainer.getId());
        assertSame(appBar.toolbarContainer, appBar.toolbar.getParent());
        assertSame(appBar.root, appBar.getRoot());

        RefreshableListBinding list = RefreshableListBinding.inflate(inflater, null);
        ColoredSwipeRefreshLayout refresh = list.list.refresh;
        assertEquals(R.id.layout_list, refresh.getId());
        assertSame(list.root, refresh.getParent());
        // list.list.list is a nested binding whose root is the RecyclerView itself, hence the
        // cast.
        RecyclerView recycler = (RecyclerView) list.list.list.getRoot();
        assertEquals(R.id.layout_rv, recycler.getId());
        assertSame(refresh, recycler.getParent());
        assertEquals(R.id.layout_progress_horizontal, list.progressHorizontal.getRoot().getId());

        // Only a plain Toolbar is added, so the container view that the binding requires is
        // absent.
        AppBarLayout bare = new AppBarLayout(context);
        bare.addView(new Toolbar(context));
        try {
            AppBarBinding.bind(bare);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: onlymash.flexbooru.ap:id/container_toolbar", e.getMessage());
        }
    }
}
