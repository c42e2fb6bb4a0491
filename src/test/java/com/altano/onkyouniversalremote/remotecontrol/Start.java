/*
 * Starts the app as Android would from the launcher and prints what the user first sees, instead
 * of asserting. It gives the phone an IR service, launches the manifest's launcher activity, and
 * advances the main looper by the splash delay so the splash starts its next screen. It then
 * launches that screen and prints the title and each tile of its grid, plus any screen it starts
 * at once.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.widget.GridView;

import com.altano.onkyouniversalremote.stubs.IrBlaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): Robolectric plays Android, a phone with the IR blaster stand-in. It launches the
 * manifest's launcher entry, lets the splash run, opens what it starts and prints the home screen.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Registers the recorder as the consumer IR service, so the home screen sees a phone with
        // an emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IrBlaster());
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry, here the splash screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        // Advances the looper's clock by the splash delay, so the splash's delayed start runs and
        // its intent is queued.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        // Launches the activity the splash asked for, which becomes the home screen.
        Activity home = launch(shadowOf(app).getNextStartedActivity());

        System.out.println("== " + home.getTitle() + " (" + home.getClass().getSimpleName() + ")");
        GridView tiles = home.findViewById(R.id.gridview);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            // Each grid item is a Word, whose getmText is the tile label printed.
            System.out.println("  [" + ((Word) tiles.getAdapter().getItem(i)).getmText() + "]");
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("== then opens " + next.getComponent().getShortClassName());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent, so any launcher or next activity can be built
        // without naming it here.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("-- starting " + activity.getSimpleName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
