package news.chretien.spurgeon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.events.ArchiveDateButtonClicked;

import org.greenrobot.eventbus.EventBus;

/**
 * One button per day label of a single month. Clicking a button posts that button's month-and-day
 * tag as an ArchiveDateButtonClicked event.
 */
public class ArchiveDayOfMonthAdapter extends RecyclerView.Adapter<ArchiveDayOfMonthAdapter.ViewHolder> {

    // Day labels of the month and the month number they belong to
    private List<String> days;
    private Integer numberOfMonth;

    public ArchiveDayOfMonthAdapter(List<String> days, Integer numberOfMonth) {
        this.days = days;
        this.numberOfMonth = numberOfMonth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.recyclerview_days_button, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Get the data model based on position
        final String dayNumberString = days.get(position);

        // Set item views based on your views and data model
        TextView textView = viewHolder.nameTextView;
        textView.setText(dayNumberString);
        String date;
        // The month is zero-padded to two digits but the day label is appended unchanged, so month
        // 3 with label "7" gives "037", while label "07" gives "0307".
        if (numberOfMonth < 10) {
            date = "0" + numberOfMonth;
        } else {
            date = Integer.toString(numberOfMonth);
        }
        date = date + dayNumberString;
        // onClick reads the date from this tag, and the visible text stays the bare day label.
        textView.setTag(date);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return days.size();
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        public TextView nameTextView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.recyclerview_days_button_text);
            nameTextView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Posted sticky, so a subscriber that registers after the click still receives the
            // last date clicked.
            EventBus.getDefault().postSticky(new ArchiveDateButtonClicked((String)v.getTag()));
        }

    }
}
