/*
 * Calls the version check directly and reads the first ConfigResult code recorded on the bus. That
 * code is 222 when the local CMS server answers and 224 when the server has been stopped.
 */
package com.velvedex;

import cms.AppTestCase;

import com.velvedex.callback.ConfigVersionListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ConfigManagerTest extends AppTestCase {

    /**
     * Fails the test if the check ever reports a target version. Neither case may get past the
     * check.
     */
    private final ConfigVersionListener noTarget = version -> { throw new AssertionError("target " + version); };

    @Test
    public void versionCheckEndsExpired() throws Exception {
        ConfigManager.getInstance().fetchConfigVersion(app(), noTarget);

        idleUntil("a version answer", () -> !results.isEmpty());
        assertEquals(222, (int) results.get(0));
    }

    @Test
    public void versionCheckWithServerDownAsksToRetry() throws Exception {
        // Clears the shared server; the next test's startCms starts a fresh one through cms().
        stopCms();
        ConfigManager.getInstance().fetchConfigVersion(app(), noTarget);

        idleUntil("a version answer", () -> !results.isEmpty());
        assertEquals(224, (int) results.get(0));
        assertFalse(results.contains(222));
    }
}
