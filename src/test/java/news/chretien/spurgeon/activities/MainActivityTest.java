/*
 * Drives MainActivity under Robolectric and checks what its screens show: today's meditation
 * against the raw asset, the reload after a widget launch, the drawer, archive navigation with
 * share links, the about text, the font buttons and night mode. Most tests begin with start, which
 * sets up the activity and drains the main looper. The drawer helpers step its animation by hand.
 * tearDown pauses the activity and clears sticky EventBus events so that one test's state does not
 * reach the next.
 */
package news.chretien.spurgeon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.fragments.ArchiveFragment;
import news.chretien.spurgeon.fragments.MainFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * tearDown pauses this controller, so every test must assign it, through start or directly.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        controller.pause();
        // EventBus.getDefault is one instance for the whole process, so sticky events left here
        // would be delivered to the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void showsTodaysMeditationFromTheData() throws Exception {
        start(new Intent());
        Calendar today = Calendar.getInstance();
        // The same MMDD key the parser builds: 15 March gives "0315".
        String key = String.format("%02d%02d", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        String data;
        try (InputStream in = activity.getAssets().open("quotes.xml")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // asset as one token.
            data = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Groups: 1 title, 2 reference, 3 verse text, 4 body; the attributes must appear in the
        // order d, t, r, v.
        Matcher entry = Pattern.compile("<q d=\"" + key + "\" t=\"(.*?)\" r=\"(.*?)\" v=\"(.*?)\">(.*?)</q>").matcher(data);
        assertTrue(entry.find());

        assertEquals(activity.getString(R.string.app_name), text(R.id.autofix_toolbar_title));
        // Java's French month names are lowercase, so this independently checks the parser's "15
        // mars" form.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + " " + new SimpleDateFormat("MMMM", Locale.FRENCH).format(today.getTime()),
                text(R.id.fragment_main_date));
        assertEquals(entry.group(1), text(R.id.fragment_main_title));
        // The box shows the verse text first, then the reference.
        assertEquals(entry.group(3) + " " + entry.group(2), text(R.id.fragment_main_verse_box));
        assertEquals(entry.group(4), text(R.id.fragment_main_text));
        // Day-mode colour of the reference span; night mode expects Color.WHITE instead.
        assertEquals(0xFFFF8200, referenceColour());
    }

    @Test
    public void widgetLaunchReloadsTodayOnTheFirstResumeOnly() {
        // Only create runs here, so the fragment placed during creation can be captured before the
        // first resume.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isFromWidget", true)).create();
        activity = controller.get();
        idle();
        Fragment first = currentFragment();
        controller.start().postCreate(null).resume().visible();
        idle();
        // The first resume after a widget launch replaces that fragment with a new MainFragment.
        assertNotSame(first, currentFragment());
        assertTrue(currentFragment() instanceof MainFragment);
        navigate(R.id.nav_archive);
        // A later resume must not reload today, so the archive stays in place.
        controller.pause().resume();
        idle();
        assertTrue(currentFragment() instanceof ArchiveFragment);
    }

    @Test
    public void menuItemTogglesTheDrawerAndBackClosesIt() {
        start(new Intent());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(0).isChecked());
        tapMenuItem(drawer);
        // The drawer opens from the END edge, and the same menu button opens and closes it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        tapMenuItem(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        tapMenuItem(drawer);
        // With the drawer open, back closes it and does not finish the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void archiveDayOpensThatDaysMeditationAndShareLinksToIt() {
        start(new Intent());
        navigate(R.id.nav_archive);
        assertTrue(currentFragment() instanceof ArchiveFragment);
        // INVISIBLE, not GONE, so the bar keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottom_bar).getVisibility());
        RecyclerView months = (RecyclerView) activity.findViewById(R.id.fragment_archive_recyclerview);
        assertEquals(12, months.getAdapter().getItemCount());
        // Position 2 holds March because the list starts at month 1; findViewByPosition returns
        // only rows already laid out.
        View march = months.getLayoutManager().findViewByPosition(2);
        assertEquals("Mars", ((TextView) march.findViewById(R.id.recyclerview_archive_item_month)).getText().toString());
        RecyclerView days = (RecyclerView) march.findViewById(R.id.recyclerview_archive_item_recyclerview);
        assertEquals(31, days.getAdapter().getItemCount());
        // Labels start at "01", so position 14 is "15".
        TextView day15 = (TextView) days.getLayoutManager().findViewByPosition(14);
        assertEquals("15", day15.getText().toString());

        day15.performClick();
        idle();
        // The tap loads key "0315", whose date reads "15 mars".
        assertEquals("15 mars", text(R.id.fragment_main_date));

        // The share index of 15 March is 31 + 29 + 15 = 75, with February counted at 29 days.
        assertTrue(sharedLink().contains("?Tid=75&"));

        // Back on today's meditation, the link is today's again. The table counts February 29.
        navigate(R.id.nav_main);
        Calendar leapYear = Calendar.getInstance();
        leapYear.set(Calendar.YEAR, 2024);
        // Moving today into 2024 yields a day of year with 29 February counted; 1 March, for
        // example, gives 61.
        assertTrue(sharedLink().contains("?Tid=" + leapYear.get(Calendar.DAY_OF_YEAR) + "&"));
    }

    @Test
    public void aboutShowsTheAssetWithItsAccentsAndItsFontGrows() {
        start(new Intent());
        navigate(R.id.nav_about);
        assertEquals(activity.getString(R.string.toolbar_title_about), text(R.id.autofix_toolbar_title));
        // The "é" in the phrase makes the match fail if the text was decoded with the wrong
        // charset.
        assertTrue(text(R.id.fragment_about_textview).contains("Une courte méditation biblique"));
        TextView about = (TextView) activity.findViewById(R.id.fragment_about_textview);
        float size = about.getTextSize();
        activity.findViewById(R.id.btn_font_plus).performClick();
        // Each font-plus tap adds 2 pixels, as getTextSize reports them.
        assertEquals(size + 2, about.getTextSize(), 0.01);
    }

    @Test
    public void fontButtonsResizeAndANewScreenKeepsTheSize() {
        start(new Intent());
        float size = ((TextView) activity.findViewById(R.id.fragment_main_text)).getTextSize();
        activity.findViewById(R.id.btn_font_plus).performClick();
        activity.findViewById(R.id.btn_font_plus).performClick();
        activity.findViewById(R.id.btn_font_minu).performClick();
        // Two pluses and one minus: +2 +2 −2 leaves +2.
        assertEquals(size + 2, ((TextView) activity.findViewById(R.id.fragment_main_text)).getTextSize(), 0.01);
        // The screens apply stored sizes once a mode is stored.
        activity.findViewById(R.id.btn_mode).performClick();
        // restart destroys this activity and builds a new one, so the size survives only if it was
        // stored.
        restart();
        assertEquals(size + 2, ((TextView) activity.findViewById(R.id.fragment_main_text)).getTextSize(), 0.01);
    }

    @Test
    public void modeButtonSwitchesToNightAndARestartKeepsIt() {
        start(new Intent());
        activity.findViewById(R.id.btn_mode).performClick();
        assertNight();
        assertEquals(Color.WHITE, referenceColour());
        restart();
        assertNight();
        activity.findViewById(R.id.btn_mode).performClick();
        // A second tap returns to day mode, where the date is drawn in DKGRAY.
        assertEquals(Color.DKGRAY, ((TextView) activity.findViewById(R.id.fragment_main_date)).getCurrentTextColor());
    }

    private void assertNight() {
        // The toolbar and bottom bar backgrounds must be ColorDrawables, or these casts fail.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.bottom_bar).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.fragment_main_date)).getCurrentTextColor());
    }

    private void start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private void restart() {
        // A full teardown, so the start that follows builds a fresh activity.
        controller.pause().stop().destroy();
        start(new Intent());
    }

    private void tapMenuItem(DrawerLayout drawer) {
        activity.findViewById(R.id.action_nav_drawer).performClick();
        settle(drawer);
    }

    private void navigate(int itemId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        tapMenuItem(drawer);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        // Choosing an item must also close the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    /** DrawerLayout moves only when it is drawn, which Robolectric does not do by itself. */
    private void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms give about 960 ms of simulated time, with the drawer scrolled once
        // per frame.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void idle() {
        // idle runs the tasks due now and leaves the clock where it is.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sharedLink() {
        activity.findViewById(R.id.btn_share).performClick();
        // getNextStartedActivity removes the intent it returns, so each sharedLink call sees only
        // its own share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int referenceColour() {
        Spanned verse = (Spanned) ((TextView) activity.findViewById(R.id.fragment_main_verse_box)).getText();
        // Reads the first ForegroundColorSpan; if the verse has none, indexing the empty array
        // throws.
        return verse.getSpans(0, verse.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }
}
