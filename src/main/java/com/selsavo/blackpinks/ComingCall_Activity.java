/*
 * Plays a simulated incoming call: it wakes the screen over the lock screen, shows the caller
 * name, number and photo saved by the settings screen, and rings and vibrates as those settings
 * allow. Swiping answer opens Answer_Activity. Swiping decline returns to MainActivity, showing
 * the interstitial first if it has loaded. A 30-second timer closes the screen if neither swipe
 * happens. Sound, vibration and the timer are stopped in onDestroy, which exits that finish the
 * activity pass through.
 */
package com.selsavo.blackpinks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ComingCall_Activity extends AppCompatActivity {

    /**
     * Same file name as in Settings_Activity, which writes the values read here.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private MediaPlayer mPlayer;
    private Vibrator vibration;
    private InterstitialAd mInAds;
    /**
     * Boxed, and assigned only in initSharedPreferences, which onCreate calls before any code that
     * unboxes them.
     */
    private Boolean vibrationOn;
    private Boolean soundOn;
    TextView nameText;
    TextView numberText;
    private ImageView iCall;
    private AdView adsV;
    private CountDownTimer endTimer;

    //Initialization of Ads. Called once in onCreate method
    private void initAds(){
        mInAds = new InterstitialAd(this);
        mInAds.setAdUnitId(getString(R.string.INTER_ID));
        mInAds.loadAd(new AdRequest.Builder().build());
        adsV = findViewById(R.id.adViewIncoming);
        adsV.loadAd(new AdRequest.Builder().build());
    }

    //initialization of specific values. Called once in onCreate method
    private void initSharedPreferences(){
        // The views must already be found, since this writes into nameText, numberText and iCall.
        SharedPreferences pref =
                getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String name = pref.getString("name", getString(R.string.d_name));
        String number = pref.getString("number", getString(R.string.d_number));
        vibrationOn = pref.getBoolean("phoneVibration", true);
        soundOn = pref.getBoolean("phoneSound", true);
        nameText.setText(name);
        numberText.setText(number);
        // Saved photo choice: 1 to 5 select bpyoucall01 to 05, while 6 and 7 select bpyoucall07
        // and 08. A missing key falls back to 1, and any other value leaves the layout's own
        // image.
        int photoUri = pref.getInt("photoUri", 1);
        if (photoUri == 1) {
            iCall.setImageResource(R.drawable.bpyoucall01);
        }
        if (photoUri == 2) {
            iCall.setImageResource(R.drawable.bpyoucall02);
        }
        if (photoUri == 3) {
            iCall.setImageResource(R.drawable.bpyoucall03);
        }
        if (photoUri == 4) {
            iCall.setImageResource(R.drawable.bpyoucall04);
        }
        if (photoUri == 5) {
            iCall.setImageResource(R.drawable.bpyoucall05);
        }
        if (photoUri == 6) {
            iCall.setImageResource(R.drawable.bpyoucall07);
        }
        if (photoUri == 7) {
            iCall.setImageResource(R.drawable.bpyoucall08);
        }
    }

    //just a shorthand
    private void killApp(){
        finishAffinity();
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
        setContentView(R.layout.activity_incoming_call);
        // Keeps the screen on, shows over the lock screen, turns the screen on and dismisses the
        // keyguard, so the call appears on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        nameText = findViewById(R.id.textView4);
        numberText = findViewById(R.id.textView44);
        iCall = findViewById(R.id.imageCall);
        SwipeButton declineButton =  findViewById(R.id.swipe_btn2);
        SwipeButton answerButton =  findViewById(R.id.swipe_btn);
        // Created whether or not sound is on, since onDestroy always releases it.
        mPlayer = MediaPlayer.create(this, R.raw.mmm);
        initAds();
        initSharedPreferences();
        // Any state change of the answer swipe counts as answering.
        answerButton.setOnStateChangeListener(active -> {
            startActivity(new Intent(getApplicationContext(), Answer_Activity.class));
            finish();
            killApp();
        });

        declineButton.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Ringing is stopped here only when the ad is shown; on the no-ad path, finish
                // leads to onDestroy, which stops it.
                if (mInAds.isLoaded()) {
                    if (soundOn) {
                        mPlayer.stop();
                    }
                    if (vibrationOn) {
                        vibration.cancel();
                    }
                    mInAds.show();
                    mInAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });
        if (soundOn) {
            mPlayer.start();
        }
        // Pre-O pattern: no delay, then 500 ms on and 1000 ms off, with repeat index 0 replaying
        // it from the start until cancelled. Android O and later get a single 500 ms pulse
        // instead.
        long[] pattern = {0, 500, 1000};
        vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibrationOn) {
                vibration.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            if (vibrationOn) {
                vibration.vibrate(pattern, 0);
            }
        }
        // Ends the screen after 30 s if the user neither answers nor declines; onTick does
        // nothing. onDestroy cancels it.
        endTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            // Same teardown as answering, but without starting another screen.
            public void onFinish() {
               finish();
               killApp();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped only if start was called; release runs either way.
        if (soundOn) {
            mPlayer.stop();
        }
        mPlayer.release();
        if (vibrationOn) {
        vibration.cancel();
        }
        endTimer.cancel();
        finish();
        killApp();
    }

}
