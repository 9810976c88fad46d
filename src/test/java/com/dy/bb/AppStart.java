/*
 * Drives the app under Robolectric as a user would: from the launcher activity through consent,
 * home, search and a product's detail to the second bottom tab, saving each screen as a numbered
 * PNG and text dump. start() resolves the first activity from the manifest, and builds each later
 * screen with follow(), which runs the main looper and then launches whatever the previous
 * activity started. Every shot() call shares the counter count, so the files sort in the order the
 * screens were visited. The status bar is set up before anything launches, so the window insets
 * match a phone's.
 */
package com.dy.bb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from the launcher its manifest declares, with the
 * stand-in server started and the server setting pointed at it, and walks the main screens,
 * writing a PNG and the shown texts of each under target/screens. Not a test (its name does not
 * end in Test): run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Output folder, relative to the process's working directory; start() creates it before the
     * first shot.
     */
    private final File dir = new File("target/screens");
    /**
     * Number of screens saved so far; shot() pre-increments it, so the first file is 01-splash and
     * the next is 02-consent or 02-home.
     */
    private int count;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + TestSupport.server());
        // The folder must exist first, because FileOutputStream does not create missing parent
        // folders.
        dir.mkdirs();
        standardStatusBar();
        // A MAIN/LAUNCHER intent restricted to this package resolves to the manifest's entry
        // activity, so no activity class has to be named here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // setup() runs create, start, resume and the first layout, so the decor view already has a
        // size when it is drawn.
        Activity first = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
        shot("splash", first.getWindow().getDecorView());
        // A dialog still showing after the first activity's setup is taken as the consent prompt,
        // and its primary button is pressed so that the app carries on.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            shot("consent", consent.getWindow().getDecorView());
            consent.findViewById(R.id.dialog_pri_btn).performClick();
        }
        // Five seconds of looper time covers the delay before the first activity starts the main
        // one.
        Activity main = follow(first, 5);
        // Home counts as loaded once this label appears among the window's texts.
        TestSupport.waitFor(() -> TestSupport.texts(main.getWindow().getDecorView()).contains("每日领券"));
        shot("home", main.getWindow().getDecorView());

        main.findViewById(R.id.line_search).performClick();
        Activity search = follow(main, 1);
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("手机");
        // The wait that follows expects result rows on the same screen, so here this view submits
        // the query typed above.
        search.findViewById(R.id.line_back).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(search.getWindow().getDecorView()).contains("评论"));
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.rvtasklist);
        // Rows count as ready only when each child's goodIv has a drawable. With no children the
        // loop is empty and returns true at once, which is why the text wait comes first.
        TestSupport.waitFor(() -> {
            for (int i = 0; i < results.getChildCount(); i++) {
                if (((android.widget.ImageView) results.getChildAt(i).findViewById(R.id.goodIv)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        shot("search", search.getWindow().getDecorView());

        // The first result row opens the product detail, which follow() builds after one second of
        // looper time.
        results.getChildAt(0).performClick();
        Activity detail = follow(search, 1);
        TestSupport.waitFor(() -> detail.findViewById(R.id.chart).isShown());
        shot("detail", detail.getWindow().getDecorView());

        ((BottomNavigationBar) main.findViewById(R.id.mBottomNavigationView)).selectTab(1);
        // The lambda never reports success, so this call only lets the looper run for as long as
        // waitFor allows before the second tab is captured.
        TestSupport.waitFor(() -> false);
        shot("mine", main.getWindow().getDecorView());
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /**
     * The host shows no status bar unless asked; the start asks for the standard one a phone
     * has, so that the screens show what sits under it.
     */
    private static void standardStatusBar() throws ReflectiveOperationException {
        // SystemUi is reached by reflection with setAccessible. The instance for the default
        // display is given the STANDARD_STATUS_BAR behaviour.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method forDisplay = systemUi.getDeclaredMethod("systemUiForDefaultDisplay");
        Field standard = systemUi.getDeclaredField("STANDARD_STATUS_BAR");
        Method setBehavior = systemUi.getDeclaredMethod("setStatusBarBehavior", standard.getType());
        forDisplay.setAccessible(true);
        standard.setAccessible(true);
        setBehavior.setAccessible(true);
        // Both the method and the field are static, so they are invoked and read with a null
        // receiver.
        setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
    }

    /** Launches the activity the given one started last, after letting the looper run for the given seconds. */
    private Activity follow(Activity from, int seconds) {
        // idleFor advances the looper clock and runs posted work that falls due within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        // getNextStartedActivity consumes the recorded intent. If nothing was started it returns
        // null, and the next line then fails with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Passing the recorded intent keeps its extras for the new activity.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void shot(String name, View view) throws IOException {
        String file = String.format("%02d-%s", ++count, name);
        // Each side is clamped to at least 1, because createBitmap rejects a zero size, as a view
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The text file holds the same texts that are printed, written in UTF-8 so that non-Latin
        // labels survive.
        Files.write(new File(dir, file + ".txt").toPath(), TestSupport.texts(view).getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + file + ":\n" + TestSupport.texts(view));
    }
}
