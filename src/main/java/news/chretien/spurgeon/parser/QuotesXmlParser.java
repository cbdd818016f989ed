/*
 * Parses every q element of the quotes.xml asset into a map from its four-digit MMDD key to a
 * Sermon, once per process, through a synchronized lazy singleton. The constructor builds each
 * display date from the key and takes the element's text as the meditation. After that, lookups
 * are plain map reads. getTodaysQuote formats the device's current month and day into the same
 * key.
 */
package news.chretien.spurgeon.parser;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import news.chretien.spurgeon.models.Sermon;
import news.chretien.spurgeon.utilities.Months;

/**
 * Reads assets/quotes.xml once and keeps its meditations by their "MMDD" key. Each entry is
 * {@code <q d="MMDD" t="title" r="verse reference" v="verse text">HTML text</q>}.
 */
public class QuotesXmlParser {

    /**
     * Built by the first getInstance call; later calls ignore the Context they pass.
     */
    private static QuotesXmlParser instance;

    private final Map<String, Sermon> quotes = new HashMap<>();

    public static synchronized QuotesXmlParser getInstance(Context context) {
        if (instance == null) {
            instance = new QuotesXmlParser(context);
        }
        return instance;
    }

    private QuotesXmlParser(Context context) {
        try (InputStream in = context.getAssets().open("quotes.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("q")) {
                    String key = parser.getAttributeValue(null, "d");
                    // Parsing the day as an int drops its leading zero: "0305" gives "5" and
                    // Months.getName(3) lowercased, so "5 mars".
                    String date = Integer.parseInt(key.substring(2, 4)) + " "
                            + Months.getName(Integer.parseInt(key.substring(0, 2))).toLowerCase(Locale.FRENCH);
                    quotes.put(key, new Sermon(date, parser.getAttributeValue(null, "t"),
                            parser.getAttributeValue(null, "r"), parser.getAttributeValue(null, "v"),
                            parser.nextText()));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("Cannot read quotes.xml", e);
        }
    }

    /**
     * The meditation of a "MMDD" key, such as "0315" for 15 March, or null when there is none.
     */
    public Sermon getQuoteForDate(String date) {
        return quotes.get(date);
    }

    public Sermon getTodaysQuote() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; Locale.US keeps the digits ASCII on any
        // device.
        return getQuoteForDate(String.format(Locale.US, "%02d%02d",
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
    }
}
