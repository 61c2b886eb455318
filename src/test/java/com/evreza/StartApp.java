/*
 * Drives the app from its first screen to its main one under Robolectric with native graphics,
 * against an AppServer started from stubs/server and stopped in a finally block whatever happens.
 * start waits on the main looper until IntroActivity either shows its "notice" fragment or starts
 * another activity. It then dumps the intro screen, clicks notice_ok if the notice is there, and
 * builds the activity the intro started as MainActivity to dump it too. show draws an activity's
 * window and any showing DialogFragment dialogs into one bitmap, and prints visible texts through
 * the recursive print.
 */
package com.evreza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evreza.activities.contents.MainActivity;
import com.evreza.activities.intro.IntroActivity;
import com.evreza.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the app server stand-in and launches the app in Robolectric,
 * from IntroActivity to MainActivity, printing what each screen shows and saving it as a PNG under
 * target/. Not a test: surefire runs
 * it only when asked, with mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(new File("stubs/server"));
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // Either outcome ends the wait: without a notice the intro may go straight on, and
            // waiting only for the fragment would fail after 20 seconds.
            MainLooperWait.until(() -> intro.getSupportFragmentManager().findFragmentByTag("notice") != null
                    || shadowOf(intro).peekNextStartedActivity() != null);
            show("intro", intro);
            Fragment notice = intro.getSupportFragmentManager().findFragmentByTag("notice");
            if (notice != null) {
                notice.getView().findViewById(R.id.notice_ok).performClick();
            }
            MainLooperWait.until(() -> shadowOf(intro).peekNextStartedActivity() != null);
            // The peeks above leave the intent queued; this call takes it off, so it must come
            // after them.
            Intent next = shadowOf(intro).getNextStartedActivity();
            System.out.println("started " + next.getComponent().getClassName());
            // The intent becomes MainActivity's launch intent whatever component it names; the
            // line above prints the class it actually names.
            show("main", Robolectric.buildActivity(MainActivity.class, next).setup().get());
        } finally {
            server.stop();
        }
    }

    /** Prints the texts of the activity and its dialogs, and draws them into target/screen-NAME.png. */
    private static void show(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor has a size only because setup() took the activity through layout; with a width
        // or height of zero createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(decor);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    View window = dialog.getWindow().getDecorView();
                    System.out.println("== dialog " + fragment.getClass().getSimpleName());
                    print(window);
                    canvas.save();
                    // Centres the dialog over the screen: a 1080×1920 decor and an 800×600 dialog
                    // give an offset of (140, 660); save and restore keep the shift from adding up
                    // over several dialogs.
                    canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void print(View view) {
        // A view that is invisible or gone hides its whole subtree, so its children are not
        // printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become " / " so each text stays on one output line.
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
