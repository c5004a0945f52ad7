/*
 * TaskCallback takes an int and a target object, and these tests use it in four roles. It acts as
 * a window-insets listener, as a cursor reader that fills metadata sets or dropped-event counts,
 * as a forwarder that adds listeners to a DeferredEventProxy, and as a completion step that copies
 * a task's outcome into a TaskCompletionSource. Each test builds a fresh TaskCallback around its
 * own target, so no state is shared between them.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.MatrixCursor;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import analytics.DeferredEventProxy;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import events.DisabledEventSource;
import events.EventListener;
import insets.WindowInsetsState;
import store.EventStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackTest {
    @Test
    public void insetsPadSidesAndPassOnTopAndBottom() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The starting padding of 9,5,9,6 shows which sides the insets replace and which keep
        // their padding.
        view.setPadding(9, 5, 9, 6);
        List<Object> seen = new ArrayList<>();
        // System bar insets of 1,2,3,4 for left, top, right and bottom.
        WindowInsetsState in = new WindowInsetsState(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        // The callback passes the full insets to the function and pads the view's left and right
        // with 1 and 3, while top and bottom keep 5 and 6. It returns insets with left and right
        // consumed to 0, so only top 2 and bottom 4 pass on.
        WindowInsetsState out = new TaskCallback(0, (Function1<Object, Object>) seen::add).onApplyWindowInsets(view, in);
        assertEquals(List.of(1, 5, 3, 6), List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        Insets full = (Insets) seen.get(0);
        assertEquals(List.of(1, 2, 3, 4), List.of(full.left, full.top, full.right, full.bottom));
        Insets kept = out.getInsets(WindowInsetsCompat.Type.systemBars());
        assertEquals(List.of(0, 2, 0, 4), List.of(kept.left, kept.top, kept.right, kept.bottom));
    }

    @Test
    public void eventStoreCollectsMetadataAndRecordsDrops() {
        // Rows that share id 1 must land in one set, so id 1 gets two entries and id 2 gets one.
        MatrixCursor rows = new MatrixCursor(new String[] {"id", "key", "value"});
        rows.addRow(new Object[] {1L, "a", "x"});
        rows.addRow(new Object[] {1L, "b", "y"});
        rows.addRow(new Object[] {2L, "c", "z"});
        Map<Long, Set<EventStore.Metadata>> byId = new HashMap<>();
        // With 1, apply fills the map as a side effect and returns null.
        assertNull(new TaskCallback(1, byId).apply(rows));
        assertEquals(2, byId.get(1L).size());
        EventStore.Metadata only = byId.get(2L).iterator().next();
        assertEquals("c=z", only.key + "=" + only.value);

        // Two rows with the same name add up: 3 + 2 gives 5 under the max-retries reason.
        MatrixCursor dropped = new MatrixCursor(new String[] {"count", "name"});
        dropped.addRow(new Object[] {3, "logs"});
        dropped.addRow(new Object[] {2, "logs"});
        EventStore store = new EventStore();
        new TaskCallback(2, store).apply(dropped);
        assertEquals(Map.of(LogEventDropped.Reason.MAX_RETRIES_REACHED, 5L), store.droppedEvents.get("logs"));
    }

    @Test
    public void listenerIsQueuedOnlyWhileTheSourceIsDisabled() {
        // The proxy starts with a disabled source, so the first listener is only queued.
        DeferredEventProxy proxy = new DeferredEventProxy(new DisabledEventSource());
        EventListener first = new EventListener() {};
        new TaskCallback(0, proxy).addListener(first);
        assertEquals(List.of(first), proxy.pendingListeners);
        List<EventListener> added = new ArrayList<>();
        // Once a live source is swapped in, later listeners go straight to it and the queue is
        // left as it was.
        proxy.source = added::add;
        EventListener second = new EventListener() {};
        new TaskCallback(0, proxy).addListener(second);
        assertEquals(List.of(first), proxy.pendingListeners);
        assertEquals(List.of(second), added);
    }

    @Test
    public void completionCopiesResultOrException() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // then returns null and passes the result through to the completion source.
        assertNull(new TaskCallback(0, ok).then(Tasks.forResult("done")));
        assertEquals("done", ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IOException error = new IOException("x");
        // A failed task's exception is handed on as the same object.
        new TaskCallback(0, failed).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());
    }
}
