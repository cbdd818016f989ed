/*
 * Shows a title with enlarged words while the quotes XML is parsed on a background thread through
 * QuotesXmlParser.getInstance, then opens MainActivity and finishes itself. The switch waits for
 * both the fixed delay and the end of parsing, whichever comes later. isParsingDone links the
 * AsyncTask to the delayed runnable.
 */
package news.chretien.spurgeon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import me.grantland.widget.AutofitTextView;

import news.chretien.spurgeon.R;
import news.chretien.spurgeon.parser.QuotesXmlParser;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Minimum time in milliseconds before MainActivity can open.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Written in onPostExecute and read in the handler runnable, both on the main thread.
     */
    private boolean isParsingDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String splashMain = "Les\nTRÉSORS\n de la FOI";
        SpannableString spannableString = new SpannableString(splashMain);
        // RelativeSizeSpan(2f) doubles the ranges holding TRÉSORS and FOI; span end indices are
        // exclusive.
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, 2, 0); // set size
        spannableString.setSpan(new RelativeSizeSpan(2f), 3, 13, 0); // set size
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 14, 18, 0); // set size
        spannableString.setSpan(new RelativeSizeSpan(2f), 19, 22, 0); // set size

        AutofitTextView autofitTextView = (AutofitTextView)findViewById(R.id.splash_main);
        if (autofitTextView != null)
            autofitTextView.setText(spannableString);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // parsing the xml files in backgound
                QuotesXmlParser.getInstance(SplashScreenActivity.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                isParsingDone = true;
            }
        }.execute();

        // Created on the main thread, so the delayed runnable runs there too.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onPostExecute runs on this same thread, so wait by re-posting instead of spinning
                if (!isParsingDone) {
                    handler.post(this);
                    return;
                }
                Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
