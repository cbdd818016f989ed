/*
 * Shows one day's sermon: its date, its verse with reference, its HTML body and its title.
 * onCreate looks the Sermon up through the QuotesXmlParser singleton, using a "date" argument or
 * today's date, before onCreateView fills the views from it. The verse is built in two HTML
 * variants, with an orange reference for day and a white one for night. Both are kept in fields so
 * the activity can swap them through the getters. Saved preferences then set the colours and pixel
 * font sizes.
 */
package news.chretien.spurgeon.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.activities.MainActivity;
import news.chretien.spurgeon.models.Sermon;
import news.chretien.spurgeon.parser.QuotesXmlParser;

public class MainFragment extends Fragment {

    private Sermon sermon;
    private String string4Day;
    private String string4Night;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Only a missing bundle falls back to today's quote; callers that pass arguments must
        // include "date", or sermon is left unset.
        if (args != null) {
            CharSequence chrs = args.getCharSequence("date");
            if (chrs != null) {
                sermon = QuotesXmlParser.getInstance(getContext()).getQuoteForDate(chrs.toString());
            }
        } else {
            sermon = QuotesXmlParser.getInstance(getContext()).getTodaysQuote();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_main, container, false);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.app_name);
        final TextView date = (TextView) ret.findViewById(R.id.fragment_main_date);
        date.setText(sermon.getDate());
        final TextView verseBox = (TextView) ret.findViewById(R.id.fragment_main_verse_box);
        // Both variants are built here so the day/night choice can be switched later without the
        // Sermon; each is the verse text, a space, and the reference wrapped in a font tag.
        string4Day = sermon.getVerseText() + " " + "<font color='#ff8200'>" + sermon.getVerse() + "</font>";
        string4Night = sermon.getVerseText() + " " + "<font color='#ffffff'>" + sermon.getVerse() + "</font>";
        // The verse colour follows the activity's current m_visibleMode field, while the styling
        // below follows the stored MODE_TYPE_KEY preference; the two are read separately.
        int visibleMode = ((MainActivity) getActivity()).m_visibleMode;
        if (visibleMode == MainActivity.DAY_MODE) {
            verseBox.setText(Html.fromHtml(string4Day));
        } else {
            verseBox.setText(Html.fromHtml(string4Night));
        }
        final TextView text = (TextView) ret.findViewById(R.id.fragment_main_text);
        text.setText(Html.fromHtml(sermon.getText()));
        final TextView title = (TextView) ret.findViewById(R.id.fragment_main_title);
        title.setText(sermon.getTitle());
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        // With no saved mode nothing is restyled, and the font sizes are skipped too.
        if (prefs.contains("MODE_TYPE_KEY")) {
            int mode = prefs.getInt("MODE_TYPE_KEY", MainActivity.DAY_MODE);
            if (mode == MainActivity.DAY_MODE) {
                ret.findViewById(R.id.frag_main_layout).setBackgroundColor(Color.WHITE);
                date.setTextColor(Color.DKGRAY);
                verseBox.setTextColor(Color.DKGRAY);
                // The light grey box (237, 237, 237) sets the verse apart on the white page.
                verseBox.setBackgroundColor(Color.rgb(237, 237, 237));
                text.setTextColor(Color.DKGRAY);
                title.setTextColor(Color.DKGRAY);
            } else {
                ret.findViewById(R.id.frag_main_layout).setBackgroundColor(Color.BLACK);
                date.setTextColor(Color.WHITE);
                verseBox.setTextColor(Color.WHITE);
                verseBox.setBackgroundColor(Color.BLACK);
                text.setTextColor(Color.WHITE);
                title.setTextColor(Color.WHITE);
            }
            // Only the date key is checked; the other three sizes fall back to 20 or 30 pixels
            // when they are absent.
            if (prefs.contains("DATE_FONTSIZE_KEY")) {
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("DATE_FONTSIZE_KEY", 30));
                verseBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("VERSE_FONTSIZE_KEY", 20));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("TEXT_FONTSIZE_KEY", 20));
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("TITLE_FONTSIZE_KEY", 30));
            }
        }
        return ret;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Entries already in the bundle are dropped before super adds its own state; sermon is not
        // saved and is read again from the arguments in onCreate.
        outState.clear();
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null until onCreateView has built the strings.
     */
    public String getText4NightMode() {
        return string4Night;
    }

    public String getText4DayMode() {
        return string4Day;
    }
}
