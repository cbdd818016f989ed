/*
 * Builds the archive screen: it inflates its layout, sets the toolbar title through the hosting
 * MainActivity, and gives a vertical list the month numbers 1 to 12 through
 * ArchiveRecyclerViewAdapter.
 */
package news.chretien.spurgeon.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.activities.MainActivity;
import news.chretien.spurgeon.adapters.ArchiveRecyclerViewAdapter;

/**
 * Lists the months 1 to 12, each with the buttons of its days.
 */
public class ArchiveFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_archive, container, false);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.toolbar_title_archive);
        // The list holds 1 to 12, not 0 to 11, so position 2 carries month 3.
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        RecyclerView recyclerView = (RecyclerView) ret.findViewById(R.id.fragment_archive_recyclerview);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ArchiveRecyclerViewAdapter(months));
        return ret;
    }
}
