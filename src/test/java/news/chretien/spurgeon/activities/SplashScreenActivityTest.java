/*
 * Checks that the splash screen shows its styled title, then starts MainActivity and finishes
 * itself only once about three seconds of simulated time have passed.
 */
package news.chretien.spurgeon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.time.Duration;

import news.chretien.spurgeon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void showsTitleThenOpensMainActivityAfterThreeSeconds() {
        // Runs AsyncTask work on the calling thread, so any task the splash starts finishes within
        // setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Spanned title = (Spanned) ((TextView) splash.findViewById(R.id.splash_main)).getText();
        assertEquals("Les\nTRÉSORS\n de la FOI", title.toString());
        // The title carries four RelativeSizeSpan ranges that set its parts at other sizes.
        assertEquals(4, title.getSpans(0, title.length(), RelativeSizeSpan.class).length);

        // Nothing has started yet at 2900 ms; the next 200 ms reach 3100 ms, past the three-second
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
