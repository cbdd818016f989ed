package news.chretien.spurgeon.models;

/**
 * One day's meditation: the date to show, its title, the verse reference with the verse text, and
 * the meditation text as HTML.
 */
public class Sermon {

    private String date;
    private String title;
    private String verse;
    private String verseText;
    private String text;

    public Sermon(String date, String title, String verse, String verseText, String text) {
        this.date = date;
        this.title = title;
        this.verse = verse;
        this.verseText = verseText;
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getVerse() {
        return verse;
    }

    public String getVerseText() {
        return verseText;
    }

    public String getText() {
        return text;
    }
}
