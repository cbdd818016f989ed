package news.chretien.spurgeon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import news.chretien.spurgeon.activities.MainActivity;
import news.chretien.spurgeon.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher icon does, with Robolectric standing in for the device, and
 * prints what the main screen shows once the splash has ended. This is no test: it asserts
 * nothing, and the plain test command does not run it (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        System.out.println("Splash: " + text(splash, R.id.splash_main).replace('\n', ' '));
        Intent next = null;
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar: " + text(main, R.id.autofix_toolbar_title));
        System.out.println("Date:    " + text(main, R.id.fragment_main_date));
        System.out.println("Title:   " + text(main, R.id.fragment_main_title));
        System.out.println("Verse:   " + text(main, R.id.fragment_main_verse_box));
        System.out.println("Text:    " + text(main, R.id.fragment_main_text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
