/*
 * Tests StartupManager's dependency resolution with small initializers. Base records itself in the
 * shared order list. Top depends on Base and builds its value from the context's package name.
 * Ping and Pong name each other as dependencies. The first test checks that dependencies are
 * created first and that a second request returns the same object without creating it again. The
 * second test expects a StartupException whose innermost cause is an IllegalStateException
 * reporting a cycle.
 */
package pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupManagerTest {

    /**
     * Static and shared by all initializers, so the first test clears it before asserting on its
     * contents.
     */
    static final List<String> order = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            order.add("base");
            return "base";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Top implements Initializer<String> {
        @Override
        public String create(Context context) {
            order.add("top");
            return "top:" + context.getPackageName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.<Class<? extends Initializer<?>>>singletonList(Base.class);
        }
    }

    public static class Ping implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "ping";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.<Class<? extends Initializer<?>>>singletonList(Pong.class);
        }
    }

    /**
     * Inherits create from Ping and only points its dependency back at Ping, closing the cycle
     * Ping to Pong to Ping.
     */
    public static class Pong extends Ping {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.<Class<? extends Initializer<?>>>singletonList(Ping.class);
        }
    }

    @Test
    public void initializesDependenciesFirstAndOnlyOnce() {
        order.clear();
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        // Each call gets its own empty HashSet.
        String top = manager.initializeComponent(Top.class, new HashSet<>());
        assertEquals("top:" + RuntimeEnvironment.getApplication().getPackageName(), top);
        // assertSame, not assertEquals: a second create would build an equal but distinct string
        // and add another "top" to order.
        assertSame(top, manager.initializeComponent(Top.class, new HashSet<>()));
        // One base then one top: Base ran before Top and neither ran twice.
        assertEquals("[base, top]", order.toString());
    }

    @Test
    public void aDependencyCycleFails() {
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        try {
            manager.initializeComponent(Ping.class, new HashSet<>());
            // Reached only if no exception was thrown.
            fail();
        } catch (StartupException e) {
            // Walks the cause chain to its end, so the check holds however deeply the cycle error
            // is wrapped.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalStateException);
            assertTrue(cause.getMessage().contains("Cycle detected"));
        }
    }
}
