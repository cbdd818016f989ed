/*
 * Checks the month names at both ends of the table and the two-digit day labels, with February at
 * 29 days.
 */
package news.chretien.spurgeon.utilities;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class MonthsTest {

    @Test
    public void namesAndTwoDigitDayLabelsWithLeapFebruary() {
        assertEquals("Janvier", Months.getName(1));
        assertEquals("Décembre", Months.getName(12));
        List<String> february = Months.getListOfDays(2);
        assertEquals(29, february.size());
        assertEquals("01", february.get(0));
        assertEquals("29", february.get(28));
        // April and December cover the two other month lengths, 30 and 31.
        assertEquals(30, Months.getListOfDays(4).size());
        assertEquals(31, Months.getListOfDays(12).size());
    }
}
