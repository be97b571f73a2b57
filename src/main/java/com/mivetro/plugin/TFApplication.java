/*
 * Application subclass that, after ThirdApplication's setup, passes itself to ThirdPlatform's
 * startup hook.
 */
package com.mivetro.plugin;

import com.lormetra.platform.ThirdApplication;
import com.lormetra.platform.ThirdPlatform;

public class TFApplication extends ThirdApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ThirdPlatform.getInstance().appOnCreate(this);
    }
}
