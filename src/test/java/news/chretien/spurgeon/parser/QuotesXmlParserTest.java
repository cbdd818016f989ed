/*
 * Checks that the parser holds a meditation for each MMDD key built from Months, 366 in all with
 * 29 February, and that key "0229" shows the date "29 février".
 */
package news.chretien.spurgeon.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import news.chretien.spurgeon.utilities.Months;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesXmlParserTest {

    @Test
    public void everyDayOfTheYearHasItsMeditation() {
        QuotesXmlParser parser = QuotesXmlParser.getInstance(RuntimeEnvironment.getApplication());
        int count = 0;
        for (int month = 1; month <= 12; month++) {
            for (String day : Months.getListOfDays(month)) {
                String key = String.format("%02d", month) + day;
                // Passing the key as the message makes a failure name the missing day.
                assertNotNull(key, parser.getQuoteForDate(key));
                count++;
            }
        }
        assertEquals(366, count);
        assertEquals("29 février", parser.getQuoteForDate("0229").getDate());
    }
}
