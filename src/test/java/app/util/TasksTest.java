/*
 * Checks two task classes against their collaborators. DelayedUpdateTask hands its item, index,
 * delay and flag to the UpdateManager with immediate false. It marks the item finished, passing
 * the extra record along, only while the feature flag reads TRUE. The flag comes from the shared
 * FeatureFlagHolder supplier, which is switched between runs. QueryTask fails with distinct
 * messages until the service is ready and has a database, then returns the database result for its
 * three arguments.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import measurement.FeatureFlagHolder;
import measurement.FeatureFlags;
import org.junit.Test;

public class TasksTest {
    @Test
    public void delayedUpdateFinishesOnlyWhileFlagIsOn() {
        UpdateManager manager = new UpdateManager();
        Record item = new Record();
        Record extra = new Record();
        FeatureFlagHolder.INSTANCE.supplier = () -> new FeatureFlags(Boolean.FALSE);
        new DelayedUpdateTask(manager, item, 2, 50L, true, extra).run();
        assertSame(item, manager.current);
        assertFalse(manager.immediate);
        assertTrue(manager.flag);
        assertEquals(2, manager.index);
        assertEquals(50L, manager.delay);
        assertNull(manager.finished);
        FeatureFlagHolder.INSTANCE.supplier = () -> new FeatureFlags(Boolean.TRUE);
        new DelayedUpdateTask(manager, item, 2, 50L, true, extra).run();
        assertSame(item, manager.finished);
        assertSame(extra, manager.extra);
    }

    @Test
    public void queryChecksServiceThenDatabase() throws Exception {
        QueryHandler.Service service = new QueryHandler.Service();
        QueryTask task = new QueryTask(new QueryHandler(service), "a", "b", "c");
        assertEquals("Service is not ready", assertThrows(IllegalStateException.class, task::call).getMessage());
        service.ready = true;
        assertEquals("Component not initialized", assertThrows(IllegalStateException.class, task::call).getMessage());
        service.database = (first, second, third) -> Arrays.asList(first, second, third);
        assertEquals(Arrays.asList("a", "b", "c"), task.call());
    }
}
