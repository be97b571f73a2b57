/*
 * Base for the Robolectric job tests. Before each test, clearSingletons nulls every static,
 * non-final, non-primitive, non-String field of the listed classes, so objects a previous test
 * left in them cannot leak into the next. Subclasses then call launch(), which builds the
 * activity, stores it and drains the main looper, and only afterwards use helper(). helper() reads
 * the activity field, so calling it before launch() throws NullPointerException. idle() delivers
 * work that was posted to the main looper, such as answers to asynchronous calls.
 */
package com.melraria.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dc.sdk.platform.DCPlatform;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.model.TFPayInfo;
import com.lormetra.platform.ThirdPlatform;
import com.melraria.core.MelraRia;
import com.melraria.core.impl.MelraRiaPhoto;
import com.melraria.core.impl.MelraRiaPush;
import com.melraria.core.impl.MelraRiaSpeech;
import com.melraria.core.impl.MelraRiaUserPay;
import com.melraria.helper.ExtFuncHelper;
import com.melraria.helper.MelraRiaHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prj.chameleon.channelapi.ChannelInterface;

/**
 * Starts the game the way Android does, through MmoActivity (here its Unity stand-in), after
 * clearing the process-wide singletons that Robolectric keeps from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected ActivityController<UnityTestActivity> controller;
    protected UnityTestActivity activity;

    @Before
    public void clearSingletons() throws Exception {
        Class<?>[] singletons = {MelraRia.class, MelraRiaHelper.class, ExtFuncHelper.class, MelraRiaUserPay.class,
                MelraRiaSpeech.class, MelraRiaPhoto.class, MelraRiaPush.class, ThirdPlatform.class, TFSDK.class,
                TFPayInfo.class, DCPlatform.class, ChannelInterface.class};
        for (Class<?> type : singletons) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only static, non-final reference fields are reset. Field.set throws
                // IllegalAccessException on a static final field, primitives cannot hold null, and
                // String fields are left as they are.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()
                        && !field.getType().equals(String.class)) {
                    // setAccessible allows private fields such as a lazily built instance to be
                    // written, and a null receiver is how a static field is set. A class whose
                    // getInstance() creates on null therefore builds a fresh object on its next
                    // use.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    protected UnityTestActivity launch() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // startup work has run before controller.get().
        controller = Robolectric.buildActivity(UnityTestActivity.class).setup();
        activity = controller.get();
        // Drains tasks that startup posted to the main looper, so a test starts from a finished
        // launch rather than one with callbacks still queued.
        idle();
        return activity;
    }

    protected MelraRiaHelper helper() {
        return activity.melraRiaHelper();
    }

    protected static void idle() {
        // Runs every main-looper task already due without moving the clock forward. Tasks posted
        // with a delay need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
