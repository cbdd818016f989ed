package news.chretien.spurgeon.utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * French month names and day labels for month numbers 1 to 12. February always has 29 days, like
 * the day index that MainActivity builds for sharing.
 */
public class Months {

    private static final String[] NAMES = {"Janvier", "Février", "Mars", "Avril", "Mai", "Juin",
            "Juillet", "Août", "Septembre", "Octobre", "Novembre", "Décembre"};
    private static final int[] DAYS = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public static String getName(int month) {
        return NAMES[month - 1];
    }

    /**
     * Day labels of the month as two digits, "01" to "31", so that a month and a label make the
     * MMDD key of the quotes.
     */
    public static List<String> getListOfDays(int month) {
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= DAYS[month - 1]; day++) {
            days.add(day < 10 ? "0" + day : Integer.toString(day));
        }
        return days;
    }
}
