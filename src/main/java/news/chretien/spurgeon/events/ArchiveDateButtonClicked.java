/*
 * Sticky event holding a tapped archive button's tag: zero-padded month, then day.
 */
package news.chretien.spurgeon.events;

public class ArchiveDateButtonClicked {

    public String date;

    public ArchiveDateButtonClicked(String date) {
        this.date = date;
    }
}
