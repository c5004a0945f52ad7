/*
 * Checks that LockCreator.apply returns a ReentrantReadWriteLock for a string key and for null
 * alike, and that two calls give different instances.
 */
package app.locks;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.junit.Test;

public class LockCreatorTest {
    @Test
    public void everyCallGivesANewReadWriteLock() {
        LockCreator creator = new LockCreator();
        Object first = creator.apply("a");
        Object second = creator.apply(null);
        assertTrue(first instanceof ReentrantReadWriteLock);
        assertTrue(second instanceof ReentrantReadWriteLock);
        assertNotSame(first, second);
    }
}
