package com.dy.bb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server behind the app's server setting, and waiting for results. */
public final class TestSupport {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private TestSupport() {
    }

    /** Launches the activity with the intent and remembers it for {@link #destroyLaunched()}. */
    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Pauses and resumes an activity that {@link #launch} started, as leaving it and coming back does. */
    public static void pauseAndResume(Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys what {@link #launch} started, so no activity stays registered on the event bus. */
    public static void destroyLaunched() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** The first view under the given one that is a TextView with exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the stand-in server (once) and points the app's outside addresses at it. */
    public static String server() {
        String base = StandInServer.start();
        System.setProperty("bb.server", base);
        return base;
    }

    /**
     * Runs the main looper until the condition holds; HTTP answers arrive from real threads, so it
     * also sleeps a little between rounds. Gives up after 10 s and returns the last answer.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The texts of the shown TextViews under the view, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
