/*
 * Shows the bundled about.htm asset as HTML text, then applies the day or night colours and font
 * size saved in the activity's private preferences. The asset is read line by line and the lines
 * are joined with no separator. A read failure is printed and keeps whatever text was gathered
 * before it.
 */
package news.chretien.spurgeon.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.activities.MainActivity;

public class AboutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_about, container, false);
        ((MainActivity) getActivity()).setToolbarTitle(R.string.toolbar_title_about);
        String htmlText = "";
        BufferedReader reader = null;
        try {
            // The asset is decoded as CP1252, so it must be saved in that encoding for accented
            // characters to show correctly.
            reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("about.htm"), "CP1252"));
            String line;
            while ((line = reader.readLine()) != null) {
                htmlText += line;
            }
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
        } finally {
            // reader is still null if opening the asset threw, and closing is skipped in that
            // case.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
        TextView txt = (TextView) ret.findViewById(R.id.fragment_about_textview);
        txt.setText(Html.fromHtml(htmlText));
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Styling happens only once a mode has been saved; with no MODE_TYPE_KEY the layout's own
        // colours stay and the font size is not read either.
        if (prefs.contains("MODE_TYPE_KEY")) {
            int mode = prefs.getInt("MODE_TYPE_KEY", MainActivity.DAY_MODE);
            if (mode == MainActivity.DAY_MODE) {
                ret.findViewById(R.id.frag_about_layout).setBackgroundColor(Color.WHITE);
                txt.setTextColor(Color.DKGRAY);
            } else {
                ret.findViewById(R.id.frag_about_layout).setBackgroundColor(Color.BLACK);
                txt.setTextColor(Color.WHITE);
            }
            if (prefs.contains("ABOUT_FONTSIZE_KEY")) {
                // The stored size is applied as raw pixels, not scaled sp; the default of 20 is
                // not reached because the key was just checked.
                txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("ABOUT_FONTSIZE_KEY", 20));
            }
        }
        return ret;
    }
}
