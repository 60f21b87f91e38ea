/*
 * Shows an in-call screen whose counter counts up in mm:ss once a second, starting from 00:00.
 * ButterKnife fills the timer field and sends end-call button clicks to cancelButtonClick. That
 * button and Back both show the interstitial first when it has loaded, and move on only once the
 * ad is closed. The handler is shared: onCreate posts the ticking runnable to it and onDestroy
 * clears it.
 */
package com.selsavo.blackpinks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class Answer_Activity extends AppCompatActivity {

    /**
     * The no-argument Handler uses the creating thread's Looper, so the runnable runs on the UI
     * thread and may set the text view.
     */
    final Handler handler = new Handler();
    /**
     * Count of seconds already shown; the runnable formats it and then adds one.
     */
    private long time = 0;
    private InterstitialAd mInAds;
    @BindView(R.id.textViewTimer)
    TextView timer;

    @OnClick(R.id.callendbutton)
    void cancelButtonClick() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (mInAds.isLoaded()) {
            mInAds.show();
            mInAds.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (mInAds.isLoaded()) {
            mInAds.show();
            mInAds.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        mInAds = new InterstitialAd(this);
        mInAds.setAdUnitId(getString(R.string.INTER_ID));
        mInAds.loadAd(new AdRequest.Builder().build());
        handler.postDelayed(new Runnable() {
            // Fixed when the runnable is built, so every later tick is measured from this one
            // base.
            final long firstRun = SystemClock.uptimeMillis() + 10;
            public void run() {
                // Trace: time 75 gives 75 % 3600 / 60 = 1 and 75 % 60 = 15, shown as "01:15"; at
                // 3600 the display wraps back to "00:00".
                long mins = time % 3600 / 60;
                long secs = time % 60;
                String timerStartString = String.format(Locale.US, "%02d:%02d", mins, secs);
                time++;
                timer.setText(timerStartString);
                // The runnable re-posts itself for the next whole second after its first run, 10 ms
                // after onCreate, so a late run does not put the later ones off.
                handler.postAtTime(this, firstRun + time * 1000);
            }
        }, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stops with the screen.
        handler.removeCallbacksAndMessages(null);
        // Also finishes any activities beneath this one in the task.
        finishAffinity();
    }

}
