package news.chretien.spurgeon.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.utilities.Months;

/**
 * One row per month number. Each row holds a nested grid of day buttons built by
 * ArchiveDayOfMonthAdapter.
 */
public class ArchiveRecyclerViewAdapter extends RecyclerView.Adapter<ArchiveRecyclerViewAdapter.ViewHolder> {

    // Month numbers shown in the archive
    private List<Integer> months;
    private Context context;

    public ArchiveRecyclerViewAdapter(List<Integer> months) {
        this.months = months;
    }

    // Easy access to the context object in the recyclerview
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Kept for the GridLayoutManager created in onBindViewHolder. A holder is always created
        // before it is bound, so this is set by then.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.recyclerview_archive_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Get the data model based on position
        final Integer numberOfMonth = months.get(position);

        // Set item views based on your views and data model
        TextView textView = viewHolder.nameTextView;
        textView.setText(Months.getName(numberOfMonth));
        RecyclerView buttons = viewHolder.buttons;
        //Set ArchiveDayOfMonthAdapter to the buttons RecyclerView
        buttons.setAdapter(new ArchiveDayOfMonthAdapter(Months.getListOfDays(numberOfMonth), numberOfMonth));
        // Eight columns per row, so a list of 31 day labels fills four rows of 8, 8, 8 and 7.
        buttons.setLayoutManager(new GridLayoutManager(context, 8));
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return months.size();
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        public TextView nameTextView;
        public RecyclerView buttons;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.recyclerview_archive_item_month);
            buttons = (RecyclerView) itemView.findViewById(R.id.recyclerview_archive_item_recyclerview);
        }
    }
}
