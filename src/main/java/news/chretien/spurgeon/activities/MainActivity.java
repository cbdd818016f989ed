/*
 * Hosts one screen at a time in content_main and manages the shared toolbar, drawer and bottom bar
 * around it. Screens are swapped by changeFragment, which is called from onCreate, from the
 * end-side drawer menu, from a widget launch seen in onResume, and from an
 * ArchiveDateButtonClicked event received over EventBus. The bottom-bar buttons act on whatever
 * m_curFragment holds. The font buttons resize its text views, the mode button recolors views for
 * day or night, and share builds a link from a day index. Font sizes and the mode are saved to the
 * activity's private preferences, and onCreate reapplies a stored mode.
 */
package news.chretien.spurgeon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import me.grantland.widget.AutofitTextView;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.events.ArchiveDateButtonClicked;
import news.chretien.spurgeon.fragments.AboutFragment;
import news.chretien.spurgeon.fragments.ArchiveFragment;
import news.chretien.spurgeon.fragments.MainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These values are stored under MODE_TYPE_KEY and held in m_visibleMode; DAY_MODE is also the
     * fallback when no mode is stored.
     */
    public static int DAY_MODE = 0;
    public static int NIGHT_MODE = 1;

    private LinearLayout m_bottomBar;
    private NestedScrollView nestedScrollView;
    /**
     * The fragment last passed to changeFragment; the font and mode handlers branch on its type
     * and reach views through its getActivity().
     */
    private Fragment m_curFragment;
    private DrawerLayout drawer;
    /**
     * Stays DAY_MODE until restoreFontAndBackColor finds a stored mode; onPrepareOptionsMenu reads
     * it to pick the drawer icon.
     */
    public int m_visibleMode = DAY_MODE;
    /**
     * Null except while the day from the last ArchiveDateButtonClicked is on screen; only
     * onClickShare reads it.
     */
    private String m_selArchieveDate;
    private AutofitTextView toolbarTitle;
    private AppBarLayout appBarLayout;

    /**
     * The toolbar listener uses drawer, which is assigned a few lines later; this works because
     * the listener runs only on a click, after onCreate returns. restoreFontAndBackColor runs
     * after changeFragment and recolors only activity-level views found with findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        m_bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        toolbarTitle = (AutofitTextView) findViewById(R.id.autofix_toolbar_title);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Any toolbar menu click toggles the end-side drawer, whichever item was tapped.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (drawer.isDrawerOpen(GravityCompat.END)) {
                        drawer.closeDrawer(GravityCompat.END);
                    } else {
                        drawer.openDrawer(GravityCompat.END);
                    }
                    return true;
                }
            });
        }
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
            // Checks the first drawer item to match the MainFragment shown at start.
            navigationView.getMenu().getItem(0).setChecked(true);
        }

        changeFragment(new MainFragment());
        restoreFontAndBackColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so archive events reach onEvent only while
        // the activity is in the foreground.
        EventBus.getDefault().register(this);

        // getIntent() keeps the launching intent, so the widget's extra is removed once used. An
        // activity opened from the widget reloads MainFragment on the first resume only.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean yields false when the extra is absent, so ordinary launches fall through
            // without a swap.
            boolean isFromWidget = bundle.getBoolean("isFromWidget");

            if (isFromWidget) {
                changeFragment(new MainFragment());
                getIntent().removeExtra("isFromWidget");
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // A dark icon suits the light day toolbar and a white icon the black night toolbar;
        // because this runs each time the menu is prepared, the icon follows m_visibleMode.
        MenuItem item = menu.findItem(R.id.action_nav_drawer);
        if (m_visibleMode == DAY_MODE)
            item.setIcon(R.drawable.ic_menu_black_24dp);
        else
            item.setIcon(R.drawable.ic_menu_white_24dp);

        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does it fall through to
        // the default behaviour.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(ArchiveDateButtonClicked event) {
        // The picked date is passed on as the "date" argument of a new MainFragment.
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();

        bundle.putCharSequence("date", event.date);
        fragment.setArguments(bundle);
        changeFragment(fragment);
        // This keeps the picked MMDD date so that onClickShare links to the same day. It is set
        // after changeFragment, which clears it.
        m_selArchieveDate = event.date;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each selection builds a new instance for the chosen id, so returning to a screen starts
        // it from a fresh fragment.
        Fragment toChange = null;

        switch (item.getItemId()) {
            case R.id.nav_main: {
                toChange = new MainFragment();
                break;
            }
            case R.id.nav_archive: {
                toChange = new ArchiveFragment();
                break;
            }
            case R.id.nav_about: {
                toChange = new AboutFragment();
                break;
            }
        }
        changeFragment(toChange);

        // The drawer closes after the swap is queued, for every item, including the screen already
        // shown.
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * commit() is asynchronous, so the new fragment's views do not exist yet when this returns.
     * Only activity-level views are adjusted here. The archive date is cleared, so that a screen
     * other than the picked archive day shares today's link.
     */
    private void changeFragment(Fragment fragment) {
        m_curFragment = fragment;
        m_selArchieveDate = null;
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.content_main, fragment).commit();

        // Each swap returns the scroll view to the top. The archive screen hides the bottom bar
        // and drops the bottom padding. Every other screen shows the bar and keeps a bottom
        // padding one actionbar_size tall.
        nestedScrollView.scrollTo(0,0);
        if (fragment instanceof ArchiveFragment) {
            m_bottomBar.setVisibility(View.INVISIBLE);
            nestedScrollView.setPadding(0, 0, 0, 0);
        } else {
            m_bottomBar.setVisibility(View.VISIBLE);
            nestedScrollView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.actionbar_size));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font handling applies to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Lets a fragment set the shared toolbar title from a string resource or from a plain string.
     */
    public void setToolbarTitle(@StringRes int id){
        toolbarTitle.setText(id);
    }
    public void setToolbarTitle(String text){
        toolbarTitle.setText(text);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Raises each text view of the current screen by 2 px and stores the new size under a per-view
     * key. getTextSize returns pixels, so COMPLEX_UNIT_PX keeps the step exact: a 42 px title
     * becomes 44 px, and 44.0 is saved under TITLE_FONTSIZE_KEY. On the archive screen no branch
     * matches, and only an empty edit is committed.
     */
    public void onClickFontPlus(View v) {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (m_curFragment instanceof MainFragment) {
            TextView textView;
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_date);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2.0f);
            editor.putFloat("DATE_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_verse_box);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2.0f);
            editor.putFloat("VERSE_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2.0f);
            editor.putFloat("TEXT_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2.0f);
            editor.putFloat("TITLE_FONTSIZE_KEY", textView.getTextSize());
        }

        if (m_curFragment instanceof AboutFragment) {
            TextView textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_about_textview);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2.0f);
            editor.putFloat("ABOUT_FONTSIZE_KEY", textView.getTextSize());
        }
        // commit writes the preferences synchronously before returning.
        editor.commit();
    }

    /**
     * Mirrors onClickFontPlus with a step of minus 2 px and writes the same keys; a 42 px title
     * becomes 40 px.
     */
    public void onClickFontMinus(View v) {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (m_curFragment instanceof MainFragment) {
            TextView textView;
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_date);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2.0f);
            editor.putFloat("DATE_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_verse_box);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2.0f);
            editor.putFloat("VERSE_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2.0f);
            editor.putFloat("TEXT_FONTSIZE_KEY", textView.getTextSize());
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2.0f);
            editor.putFloat("TITLE_FONTSIZE_KEY", textView.getTextSize());
        }

        if (m_curFragment instanceof AboutFragment) {
            TextView textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_about_textview);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2.0f);
            editor.putFloat("ABOUT_FONTSIZE_KEY", textView.getTextSize());
        }
        editor.commit();
    }

    /**
     * Shares a link for today's day index, or, while the day picked on the archive screen is
     * shown, for that date, placed in the current year.
     */
    public void onClickShare(View v) {
        Calendar today = Calendar.getInstance();
        // Today's index comes from getDayOfYear; for example, 5 March gives 31 + 29 + 5 = 65.
        int dayOfYear = getDayOfYear(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        if (m_selArchieveDate != null && m_selArchieveDate.length() > 0) {
            // The date is read as MMDD: "0301" gives month 3, day 1 and index 61. A string shorter
            // than four characters makes substring throw, and a non-digit makes valueOf throw.
            int month = Integer.valueOf(m_selArchieveDate.substring(0, 2));
            int date = Integer.valueOf(m_selArchieveDate.substring(2, 4));

            // The current year is passed in, but getDayOfYear does not use it.
            int year = today.get(Calendar.YEAR);

            dayOfYear = getDayOfYear(year, month, date);
        }

        // The day index is sent as the Tid query parameter.
        String url = "https://daily-reading.example/meditations-bibliques/?Tid=" + String.valueOf(dayOfYear) + "&t=3";

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        // Wrapping the intent in a chooser makes the system ask for the target app on each share.
        startActivity(Intent.createChooser(sendIntent, "Share link using"));
    }

    /**
     * Adds the lengths of the months before m, then adds d. February always counts 29 days and y
     * is ignored, so a date keeps the same index in every year: 1 March is 31 + 29 + 1 = 61, and
     * 31 December is 366. Slot 0 of mdays is padding, so mdays[i] is the length of month i.
     */
    private int getDayOfYear(int y, int m, int d) {
        int rdays = 0;
        int[] mdays = {0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int i=1;i<m;i++)
            rdays += mdays[i];
        rdays += d;
        return rdays;
    }

    /**
     * Flips m_visibleMode, recolors the shown screen to match, and stores the new mode so that
     * restoreFontAndBackColor can reapply it on the next onCreate.
     */
    public void onClickChangeMode(View v) {
        if (m_visibleMode == DAY_MODE) {
            m_visibleMode = NIGHT_MODE;
            change_day_mode_2dark();
        } else {
            m_visibleMode = DAY_MODE;
            change_night_mode_2bright();
        }

        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MODE_TYPE_KEY", m_visibleMode);
        editor.commit();
    }

    /**
     * Even activity-level views are found through m_curFragment.getActivity(), so this needs the
     * current fragment to be attached to the activity.
     */
    private void change_day_mode_2dark() {
        ImageView imageView = (ImageView)m_curFragment.getActivity().findViewById(R.id.toolbar_image);
        imageView.setImageResource(R.drawable.sky_grey);

        Toolbar toolbar = (Toolbar)m_curFragment.getActivity().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.BLACK);
        toolbarTitle.setTextColor(Color.WHITE);

        // Sets the icon immediately; onPrepareOptionsMenu picks the same white icon from
        // m_visibleMode when the menu is next prepared.
        MenuItem item = toolbar.getMenu().findItem(R.id.action_nav_drawer);
        item.setIcon(R.drawable.ic_menu_white_24dp);

        m_bottomBar.setBackgroundColor(Color.BLACK);

        ImageView iv = null;
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_font_plus);
        iv.setBackgroundResource(R.drawable.ic_menu_aplus_night);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_font_minu);
        iv.setBackgroundResource(R.drawable.ic_menu_amin_night);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_share);
        iv.setBackgroundResource(R.drawable.ic_menu_share_night);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_mode);
        iv.setBackgroundResource(R.drawable.ic_menu_mode_night);

        // Only MainFragment and AboutFragment have their views recolored; on the archive screen,
        // only the toolbar, its image and the bottom bar change.
        if (m_curFragment instanceof MainFragment) {
            View linearLayout = m_curFragment.getActivity().findViewById(R.id.frag_main_layout);
            linearLayout.setBackgroundColor(Color.BLACK);

            TextView textView = null;
            // Set Meditation date Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_date);
            textView.setTextColor(Color.WHITE);
            // Set Verse Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_verse_box);
            textView.setTextColor(Color.WHITE);
            // The verse box has its text replaced by MainFragment's night-mode HTML, not just its
            // text color changed.
            String html = ((MainFragment)m_curFragment).getText4NightMode();
            textView.setText(Html.fromHtml(html));
            textView.setBackgroundColor(Color.BLACK);
            // Set Text Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_text);
            textView.setTextColor(Color.WHITE);
            // Set Meditation Title Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_title);
            textView.setTextColor(Color.WHITE);
        }

        if (m_curFragment instanceof AboutFragment) {
            View linearLayout = m_curFragment.getActivity().findViewById(R.id.frag_about_layout);
            linearLayout.setBackgroundColor(Color.BLACK);
            TextView textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_about_textview);
            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Reverses change_day_mode_2dark. The toolbar goes back to the colorPrimary resource, the text
     * turns dark grey and the bottom bar white, and the verse box gets a light grey background
     * with the day-mode HTML.
     */
    private void change_night_mode_2bright() {
        ImageView imageView = (ImageView)m_curFragment.getActivity().findViewById(R.id.toolbar_image);
        imageView.setImageResource(R.drawable.sky);

        Toolbar toolbar = (Toolbar)m_curFragment.getActivity().findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbarTitle.setTextColor(Color.DKGRAY);

        MenuItem item = toolbar.getMenu().findItem(R.id.action_nav_drawer);
        item.setIcon(R.drawable.ic_menu_black_24dp);

        m_bottomBar.setBackgroundColor(Color.WHITE);

        ImageView iv = null;
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_font_plus);
        iv.setBackgroundResource(R.drawable.ic_menu_aplus_day);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_font_minu);
        iv.setBackgroundResource(R.drawable.ic_menu_amin_day);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_share);
        iv.setBackgroundResource(R.drawable.ic_menu_share_day);
        iv = (ImageView)m_curFragment.getActivity().findViewById(R.id.btn_mode);
        iv.setBackgroundResource(R.drawable.ic_menu_mode_day);

        if (m_curFragment instanceof MainFragment) {
            View linearLayout = m_curFragment.getActivity().findViewById(R.id.frag_main_layout);
            linearLayout.setBackgroundColor(Color.WHITE);

            TextView textView = null;
            // Set Meditation date Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_date);
            textView.setTextColor(Color.DKGRAY);
            // Set Verse Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_verse_box);
            textView.setTextColor(Color.DKGRAY);
            textView.setBackgroundColor(Color.rgb(237,237,237));
            String html = ((MainFragment)m_curFragment).getText4DayMode();
            textView.setText(Html.fromHtml(html));
            // Set Text Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_text);
            textView.setTextColor(Color.DKGRAY);
            // Set Meditation Title Color
            textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_main_title);
            textView.setTextColor(Color.DKGRAY);
        }

        if (m_curFragment instanceof AboutFragment) {
            View linearLayout = m_curFragment.getActivity().findViewById(R.id.frag_about_layout);
            linearLayout.setBackgroundColor(Color.WHITE);
            TextView textView = (TextView)m_curFragment.getActivity().findViewById(R.id.fragment_about_textview);
            textView.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Reapplies only the stored mode, and only to activity-level views. With no MODE_TYPE_KEY
     * stored, nothing changes and m_visibleMode stays DAY_MODE. A stored value other than 0 or 1
     * is copied into m_visibleMode but recolors nothing.
     */
    private void restoreFontAndBackColor() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

        if (preferences.contains("MODE_TYPE_KEY")) {
            int mode = preferences.getInt("MODE_TYPE_KEY", DAY_MODE);
            m_visibleMode = mode;
            if (mode == DAY_MODE) {
                ImageView iv = (ImageView)findViewById(R.id.toolbar_image);
                iv.setImageResource(R.drawable.sky);
                Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
                toolbar.setBackgroundResource(R.color.colorPrimary);
                toolbarTitle.setTextColor(Color.DKGRAY);
                m_bottomBar.setBackgroundColor(Color.WHITE);
                ImageView imageView = (ImageView)findViewById(R.id.btn_font_plus);
                imageView.setBackgroundResource(R.drawable.ic_menu_aplus_day);
                imageView = (ImageView)findViewById(R.id.btn_font_minu);
                imageView.setBackgroundResource(R.drawable.ic_menu_amin_day);
                imageView = (ImageView)findViewById(R.id.btn_share);
                imageView.setBackgroundResource(R.drawable.ic_menu_share_day);
                imageView = (ImageView)findViewById(R.id.btn_mode);
                imageView.setBackgroundResource(R.drawable.ic_menu_mode_day);
            } else if(mode == NIGHT_MODE) {
                ImageView iv = (ImageView)findViewById(R.id.toolbar_image);
                iv.setImageResource(R.drawable.sky_grey);

                Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
                toolbar.setBackgroundColor(Color.BLACK);
                toolbarTitle.setTextColor(Color.WHITE);

                m_bottomBar.setBackgroundColor(Color.BLACK);

                ImageView imageView = (ImageView)findViewById(R.id.btn_font_plus);
                imageView.setBackgroundResource(R.drawable.ic_menu_aplus_night);
                imageView = (ImageView)findViewById(R.id.btn_font_minu);
                imageView.setBackgroundResource(R.drawable.ic_menu_amin_night);
                imageView = (ImageView)findViewById(R.id.btn_share);
                imageView.setBackgroundResource(R.drawable.ic_menu_share_night);
                imageView = (ImageView)findViewById(R.id.btn_mode);
                imageView.setBackgroundResource(R.drawable.ic_menu_mode_night);
            }
        }
    }
}
