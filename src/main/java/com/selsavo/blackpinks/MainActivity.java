/*
 * Turns three button taps into activity starts. ButterKnife wires the click methods and the
 * toolbar field when onCreate binds the layout, so binding must follow setContentView. The timer
 * path posts a delayed runnable that reuses the call button's method, so both routes open the same
 * incoming-call screen.
 */
package com.selsavo.blackpinks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Main screen: starts the fake call now or after a delay, or opens the settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * How long the timer button waits before the call comes, so the phone can be put away.
     */
    private static final long CALL_DELAY_MS = 10000;

    /**
     * Built when the activity is instantiated on the main thread, so it takes the main looper and
     * the posted runnable runs on the UI thread.
     */
    final Handler handler = new Handler();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @OnClick(R.id.call)
    void callClick() {
        startActivity(new Intent(getApplicationContext(), ComingCall_Activity.class));
    }

    @OnClick(R.id.timer)
    void timerClick() {
        // CALL_DELAY_MS / 1000 is long division: 10000 gives 10, so the toast reads "The call
        // comes in 10 s".
        Toast.makeText(this, "The call comes in " + CALL_DELAY_MS / 1000 + " s", Toast.LENGTH_SHORT).show();
        handler.postDelayed(new Runnable() {
            public void run() {
                callClick();
            }
        }, CALL_DELAY_MS);
    }

    @OnClick(R.id.setting)
    void settingClick() {
        startActivity(new Intent(getApplicationContext(), Settings_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}
