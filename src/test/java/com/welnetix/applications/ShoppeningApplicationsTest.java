/*
 * Runs the Application's onCreate at three stages. It checks that the server URL and keys are
 * stored on every start. SpnConfig's version is filled only once the config has been fetched and
 * its resources are marked ready.
 */
package com.welnetix.applications;

import cms.AppTestCase;
import cms.CmsServer;

import com.welnetix.dentalplanet.R;

import com.torbeza.CMSManager;
import com.velvedex.ApiConfig;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShoppeningApplicationsTest extends AppTestCase {

    @Test
    public void startStoresTheServerSettingsAndLoadsAReadyConfig() throws Exception {
        // The built-in prefix_url names the default local port. A run on another port depends on
        // pointAppAtCms to redirect the app.
        assertEquals(app().getString(R.string.prefix_url), "http://127.0.0.1:" + CmsServer.DEFAULT_PORT + CmsServer.API);
        app().onCreate();
        assertEquals(app().getString(R.string.prefix_url), CMSManager.getInstance().getPrefixUrl(app()));
        // onCreate has rewritten the prefix URL from the resource, so the app is pointed at the
        // running server again before any request.
        pointAppAtCms();
        assertEquals(cms().data.setting("api_key"), ApiConfig.getInstance().getKeyApi(app()));
        assertEquals(cms().data.setting("qr_key"), CMSManager.getInstance().getQRKeyAPI(app()));
        assertEquals("", SpnConfig.getInstance().getVersion());

        fetchConfigBehindCheck();
        app().onCreate();
        // The config is stored but its resources are not ready, so the version stays empty.
        assertEquals("", SpnConfig.getInstance().getVersion());

        ConfigManager.getInstance().setResourceReady(app(), true);
        app().onCreate();
        pointAppAtCms();
        assertEquals("root_1", SpnConfig.getInstance().getVersion());
    }
}
