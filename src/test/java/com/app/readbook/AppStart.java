/*
 * Drives the whole app under Robolectric with native graphics on a 360 by 640 dp xhdpi screen. It
 * starts the local novel service and passes its base url through a system property. It then walks
 * through splash, agreement, the main tabs, a book detail and the reader. Three helpers do the
 * work: launch builds each screen, settle waits, and save captures it. Every step waits on both
 * the main looper and real time so that replies and posted work land before a capture.
 */
package com.app.readbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.readbook.ui.activity.BookDetailActivity;
import com.app.readbook.ui.activity.MainActivity;
import com.app.readbook.ui.activity.ReadActivity;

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
import java.time.Duration;

import novelservice.NovelService;

/**
 * The start, not a test: runs the app the way this host runs it. It starts the novel service
 * stand-in on this machine, points the app at it, launches the manifest's launcher activity,
 * goes on as a user would (agreement accepted, the four tabs, a book, the reader) and saves a
 * PNG of each screen under target/screens/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Advances the main looper in 50 ms slices and sleeps as long in real time, so scheduled UI
     * work and work from other threads both get to run; 1500 ms is 30 slices.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void save(View root, String name) throws Exception {
        // The bitmap takes the view's laid-out size; a view not yet laid out has width 0, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; the numbered file names sort in the order the
        // screens were reached.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getPath());
    }

    private static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible before
        // the wait.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1500);
        return activity;
    }

    @Test
    public void start() throws Exception {
        // The property is set before any activity starts.
        System.setProperty("readbook.baseUrl", NovelService.start());

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launcher);
        save(splash.getWindow().getDecorView(), "01-splash");
        // After the splash settles, the first-run agreement is the latest dialog shown.
        Dialog agreement = ShadowDialog.getLatestDialog();
        save(agreement.getWindow().getDecorView(), "02-agreement");
        agreement.findViewById(R.id.btn_agree).performClick();

        // The main screen is the activity that the splash started after the agree click.
        MainActivity main = launch(shadowOf(splash).getNextStartedActivity());
        save(main.getWindow().getDecorView(), "03-book-city");
        View[] tabs = {main.navigationBookshelf, main.navigationClassification, main.navigationMy};
        String[] names = {"04-bookshelf", "05-categories", "06-my"};
        // Each tab is clicked in turn, given time to load, and saved under the name at the same
        // index.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            settle(1500);
            save(main.getWindow().getDecorView(), names[i]);
        }

        // The detail screen is opened directly with book id 1, passed as a string extra.
        BookDetailActivity detail = launch(new Intent(main, BookDetailActivity.class).putExtra("bookid", "1"));
        save(detail.getWindow().getDecorView(), "07-book-detail");
        detail.btn_read.performClick();
        // The reader is whatever activity the read button started.
        ReadActivity reader = launch(shadowOf(detail).getNextStartedActivity());
        save(reader.getWindow().getDecorView(), "08-reader");
    }
}
