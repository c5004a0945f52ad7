package onlymash.flexbooru.ap;

import android.view.View;
import android.view.ViewGroup;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import onlymash.flexbooru.ap.ui.activity.MainActivity;
import service.AppService;
import site.StandInSite;

/**
 * The start, not a test: README's start command runs it (-Dtest=StartApp). Robolectric is the
 * host: it creates the App named in the manifest, then MainActivity, and this prints its screen.
 * The app asks the stand-in site (stubs/site), started here, once the posts list has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        StandInSite site = new StandInSite(0, new File("stubs/site/site.json"));
        System.setProperty(AppService.SITE_URL, site.getUrl());
        try {
            show(site);
        } finally {
            System.clearProperty(AppService.SITE_URL);
            site.stop();
        }
    }

    private static void show(StandInSite site) throws InterruptedException {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Site: " + site.getUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.layout_rv);
        // Runs the main looper (and its frames) until the posts list shows rows, for at most 10 s.
        long end = System.currentTimeMillis() + 10_000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (list.getChildCount() == 0 && System.currentTimeMillis() < end);
        System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
