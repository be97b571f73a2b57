/*
 * Checks startup and the Application hooks. The first test launches the activity and confirms that
 * the login_pay plugin is a LormeTraSDK, that the helper's private state reached init success,
 * that the SDK params carry channel id 7, and that TFSDK logged "init ok". It then checks that the
 * wake lock held after launch is released once the controller pauses. The second test registers an
 * ApplicationAdapter and calls onCreate, onConfigurationChanged and onTerminate on the Robolectric
 * application directly, without launching, expecting each callback exactly once and in that order.
 */
package com.melraria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.PluginFactory;
import com.melraria.core.base.ApplicationAdapter;
import com.mivetro.plugin.LormeTraSDK;
import com.mivetro.plugin.TFApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends JobTest {

    @Test
    public void launchLoadsPluginsInitsChannelAndHoldsWakeLock() throws Exception {
        launch();
        assertTrue(PluginFactory.getPlugin("login_pay") instanceof LormeTraSDK);
        // sdkState is private, so reflection reads it. String.valueOf compares its printed form
        // and gives "null" instead of throwing when the field is unset.
        Field state = helper().getClass().getDeclaredField("sdkState");
        state.setAccessible(true);
        assertEquals("StateInitSucc", String.valueOf(state.get(helper())));
        assertEquals(7, MelraRiaProxy.getSdkParams().getChannelId());
        assertTrue(ShadowLog.getLogsForTag("TFSDK").stream().anyMatch(log -> "init ok".equals(log.msg)));

        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
    }

    @Test
    public void applicationCallbacksReachRegisteredListeners() {
        final List<String> calls = new ArrayList<>();
        MelraRiaProxy.addApplicationListener(new ApplicationAdapter() {
            @Override
            public void applicationOnCreate() {
                calls.add("create");
            }

            @Override
            public void applicationOnConfigurationChanged(android.content.res.Configuration newConfig) {
                calls.add("configuration");
            }

            @Override
            public void applicationOnTerminate() {
                calls.add("terminate");
            }
        });
        // The cast only succeeds while the test application class is TFApplication. Listeners are
        // reached only because this one was registered before the calls.
        TFApplication application = (TFApplication) RuntimeEnvironment.getApplication();
        application.onCreate();
        application.onConfigurationChanged(application.getResources().getConfiguration());
        application.onTerminate();
        assertEquals(List.of("create", "configuration", "terminate"), calls);
    }
}
