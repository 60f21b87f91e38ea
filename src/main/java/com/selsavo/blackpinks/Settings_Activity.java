/*
 * Edits the SharedPreferences read by ComingCall_Activity: caller name, number, sound and
 * vibration switches, and which of seven caller photos to show. onCreate fills the controls from
 * stored values and only afterwards attaches the radio listener, which stores the photo choice
 * immediately on each change. Name, number and the two switches are written only when the user
 * leaves through Back or the toolbar's up arrow. Leaving also shows the interstitial when it has
 * loaded.
 */
package com.selsavo.blackpinks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Settings_Activity extends AppCompatActivity {

    /**
     * Must equal ComingCall_Activity.MY_PREFS_NAME, or the two screens read and write different
     * files.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    @BindView(R.id.enterName)
    EditText editText_name;
    @BindView(R.id.enterNumber)
    EditText editText_number;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.switchSound)
    Switch sw_sound;
    @BindView(R.id.switchVibration)
    Switch sw_vibration;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Banner ad; fAds is the interstitial shown on leaving.
     */
    private AdView bAds;
    private InterstitialAd fAds;

    private void initAds(){
        bAds = findViewById(R.id.adViewSetting);
        bAds.loadAd(new AdRequest.Builder().build());
        fAds = new InterstitialAd(this);
        fAds.setAdUnitId(getString(R.string.INTER_ID));
        fAds.loadAd(new AdRequest.Builder().build());
    }

    //initialization of radio Group (Set of ImageViews) for Incoming Activity
    private void initRadioGroup(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // One editor is made when the listener is built and is reused for every change; apply
            // writes in the background.
            SharedPreferences.Editor prefsEditor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Trace: checking radioButton3 stores 3, which ComingCall_Activity turns into
                // bpyoucall03. Other ids, such as -1 when the group is cleared, store nothing.
                switch (checkedId) {
                    case R.id.radioButton1:
                        prefsEditor.putInt("photoUri", 1);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton2:
                        prefsEditor.putInt("photoUri", 2);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton3:
                        prefsEditor.putInt("photoUri", 3);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton4:
                        prefsEditor.putInt("photoUri", 4);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton5:
                        prefsEditor.putInt("photoUri", 5);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton6:
                        prefsEditor.putInt("photoUri", 6);
                        prefsEditor.apply();
                        break;
                    case R.id.radioButton7:
                        prefsEditor.putInt("photoUri", 7);
                        prefsEditor.apply();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initSharedPreferences(){
        SharedPreferences pref =
                getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String name = pref.getString("name", getString(R.string.d_name));
        String number = pref.getString("number", getString(R.string.d_number));
        sw_sound.setChecked(pref.getBoolean("phoneSound", true));
        sw_vibration.setChecked(pref.getBoolean("phoneVibration", true));
        editText_name.setText(name);
        editText_number.setText(number);
        // A missing key means 1, so the first button is checked when nothing has been saved yet.
        int photoUri = pref.getInt("photoUri", 1);
        if (photoUri == 1) {
            radioGroup.check(R.id.radioButton1);
        }
        if (photoUri == 2) {
            radioGroup.check(R.id.radioButton2);
        }
        if (photoUri == 3) {
            radioGroup.check(R.id.radioButton3);
        }
        if (photoUri == 4) {
            radioGroup.check(R.id.radioButton4);
        }
        if (photoUri == 5) {
            radioGroup.check(R.id.radioButton5);
        }
        if (photoUri == 6) {
            radioGroup.check(R.id.radioButton6);
        }
        if (photoUri == 7) {
            radioGroup.check(R.id.radioButton7);
        }
    }

    @Override
    public void onBackPressed() {
        // Values are saved before the ad decision, so both exit paths keep them.
        SharedPreferences.Editor prefsEditor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        prefsEditor.putString("name", editText_name.getText().toString());
        prefsEditor.putString("number", editText_number.getText().toString());
        prefsEditor.putBoolean("phoneSound", sw_sound.isChecked());
        prefsEditor.putBoolean("phoneVibration", sw_vibration.isChecked());
        prefsEditor.apply();
        if (fAds.isLoaded()) {
            fAds.show();
            fAds.setAdListener(new AdListener() {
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
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Shows the up arrow; its press arrives in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initAds();
        // Must run before initRadioGroup: checking the saved button here fires no listener, so
        // nothing is written back while loading.
        initSharedPreferences();
        initRadioGroup();
        }
    public boolean onSupportNavigateUp() {
        // Sends up through onBackPressed so it saves and shows the ad the same way; returning true
        // marks the event handled.
        onBackPressed();
        return true;
    }
}
