/*
 * Finds the launcher activity the way Android does, from the manifest's launch intent, and builds
 * it with that intent so the tests go through the real entry point.
 */
package com.ralvenor.huanling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the launcher activity that the manifest declares, through its
 * life. `mvn test -Dtest=Launch` runs it with the log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void start() throws Exception {
        launch().pause().stop().destroy();
    }
}
