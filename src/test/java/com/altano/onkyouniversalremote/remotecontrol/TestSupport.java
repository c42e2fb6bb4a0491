/*
 * Collects the helpers the test classes share. It swaps the IR service on and off, builds and
 * starts activities, and checks which activity was started next. It clicks list items and runs or
 * waits on the main looper. It inserts rows into the app's tables, and runs a Python server from
 * stubs/ for the length of a test. Everything runs on the test thread except the server's output
 * reader.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.widget.AdapterView;

import com.altano.onkyouniversalremote.data.DbHelper;
import com.altano.onkyouniversalremote.stubs.IrBlaster;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests share: the IR blaster, starting screens, the database, waiting, the stand-in servers. */
final class TestSupport {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the phone the IR blaster stand-in. */
    static IrBlaster installIrBlaster() {
        // Each call registers a new recorder, so tests see only their own transmissions.
        IrBlaster irBlaster = new IrBlaster();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, irBlaster);
        // Needed after removeIrBlaster, which only switches availability off.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, true);
        return irBlaster;
    }

    /** A phone without IR emitter, as every test begins: Robolectric keeps a registered service from one test to the next. */
    static void removeIrBlaster() {
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(app(), activity));
    }

    /** Starts the activity that the last started one asked for, as Android would. */
    static <T extends Activity> T startNext(Class<T> expected) {
        // Fails like nextStarted does if a different screen was asked for.
        Intent intent = nextStarted(expected);
        return start(expected, intent);
    }

    static Intent nextStarted(Class<? extends Activity> expected) {
        // Takes the intent off Robolectric's queue, so each started activity can be checked only
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, but was " + intent);
        }
        return intent;
    }

    static void clickItem(AdapterView<?> view, int position) {
        // Builds a fresh view for the row and uses the position as the id, then idles so the
        // click's effects have run.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for what comes back from other threads. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Times out after 10 seconds. Each loop runs the main looper, so results posted from other
        // threads get delivered, then sleeps 10 ms to let those threads progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void addButton(String remote, String button, String device, String brand, int frequency, String mainFrame) {
        ContentValues values = new ContentValues();
        values.put("fragment", remote);
        values.put("button_fragment", button);
        values.put("device", device);
        values.put("brand", brand);
        // The frequency is stored as text, as the app's queries read it.
        values.put("frequency", String.valueOf(frequency));
        values.put("main_frame", mainFrame);
        insert("remote", values);
    }

    static void saveRemote(String remote, String device) {
        ContentValues values = new ContentValues();
        values.put("remote_fragment", remote);
        values.put("device", device);
        insert("fragment_menu_name", values);
    }

    private static void insert(String table, ContentValues values) {
        // A new helper for each insert, closed at once, so each row is committed before the app
        // reads.
        SQLiteDatabase db = new DbHelper(app()).getWritableDatabase();
        db.insert(table, null, values);
        db.close();
    }

    /** A stand-in server of stubs/, run with Python; its printed lines are kept. */
    static final class StandIn implements AutoCloseable {
        /**
         * Filled by the reader thread; nextLine takes lines off it in print order.
         */
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        private final Process process;

        StandIn(String script, String... args) throws Exception {
            // The command is python3, the script's absolute path under stubs/, then the given
            // arguments.
            String[] command = new String[args.length + 2];
            command[0] = "python3";
            command[1] = new File("stubs", script).getAbsolutePath();
            System.arraycopy(args, 0, command, 2, args.length);
            // Standard error is merged into the same stream, so error output also lands in lines.
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.add(line);
                    }
                } catch (Exception ignored) {
                    // the process ended
                }
            });
            // A daemon thread, so a still-running reader never keeps the test JVM alive.
            reader.setDaemon(true);
            reader.start();
            // The first printed line is taken as the sign that the server is up; without one
            // within 5 seconds the test fails.
            if (nextLine() == null) {
                fail(script + " did not start");
            }
        }

        /** The next line the server prints, or null after 5 seconds. */
        String nextLine() throws InterruptedException {
            return lines.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void close() throws Exception {
            // Waits for the process to exit, so the next test starts against a stopped server.
            process.destroy();
            process.waitFor();
        }
    }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestSupport() {
    }
}
