package com.welnetix.applications;

import cms.AppTestCase;

import com.torbeza.CMSManager;
import com.velvedex.ApiConfig;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShoppeningApplicationsTest extends AppTestCase {

    @Test
    public void startStoresTheServerSettingsAndLoadsAReadyConfig() throws Exception {
        assertEquals(cms().baseUrl(), CMSManager.getInstance().getPrefixUrl(app()));
        assertEquals(cms().data.setting("api_key"), ApiConfig.getInstance().getKeyApi(app()));
        assertEquals(cms().data.setting("qr_key"), CMSManager.getInstance().getQRKeyAPI(app()));
        assertEquals("", SpnConfig.getInstance().getVersion());

        fetchConfigBehindCheck();
        app().onCreate();
        assertEquals("", SpnConfig.getInstance().getVersion());

        ConfigManager.getInstance().setResourceReady(app(), true);
        app().onCreate();
        assertEquals("root_1", SpnConfig.getInstance().getVersion());
    }
}
