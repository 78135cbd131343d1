/*
 * Runs the home screen: it requests a banner ad, asks for ad consent when needed, then loads an
 * interstitial ad and asks for storage permission, and wires the buttons to the other screens.
 * goToMain, which starts the interstitial, runs either at once or only from the consent callback,
 * so the interstitial is never requested while the consent dialog is still open. The theme color
 * read from preferences in onCreate is stored in MS_Utils.theme_color and applied to three labels
 * in onResume, which runs after onCreate. The consent flag lives in its own preferences file,
 * separate from the default preferences used for the theme.
 */
package com.valmetia.graduation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MS_MainActivity extends Activity
{
    RelativeLayout Rate, Setting;
    LinearLayout new_card, My_Creation, Save_profile;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView tv_App_title, tv_Make_card, tv_profile, tv_Mycreation;
    InterstitialAd interstitialAd;
    AdView adView;

    private ConsentSDK consentSDK;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running this on every resume means a change to MS_Utils.theme_color made while another
        // screen was open shows up on return; the null check guards Color.parseColor.
        if (MS_Utils.theme_color!=null) {
            tv_Make_card.setTextColor(Color.parseColor(MS_Utils.theme_color));
            tv_profile.setTextColor(Color.parseColor(MS_Utils.theme_color));
            tv_Mycreation.setTextColor(Color.parseColor(MS_Utils.theme_color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_main);

        // The banner is requested before the consent check, so its request uses whatever
        // ConsentSDK.getAdRequest returns at this point.
        loadBanner();

        initConsentSDK(this);

        // The dialog is shown only when no answer is recorded, a network is connected and the user
        // is in the EEA; any other case, such as a returning user with isDone true, goes straight
        // to goToMain.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)){

            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Records the answer so the next launch skips the dialog, then closes the
                    // dialog and continues the same startup the else branch runs at once.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();

                }
            });

        }else{
            goToMain();

        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();
        new_card = findViewById(R.id.btn_card);
        Save_profile = findViewById(R.id.cvProfile);
        My_Creation = findViewById(R.id.cvAllCards);
        Rate = findViewById(R.id.llRate);
        Setting = findViewById(R.id.llSetting);


        // These labels must be found here because onResume, which runs next, recolors them.
        tv_Make_card = (TextView) findViewById(R.id.tvMakeCard);
        tv_profile = (TextView) findViewById(R.id.tvProfile);
        tv_Mycreation = (TextView) findViewById(R.id.tvMyCreation);

        // On first launch the "first" key is missing, so the default "false" matches, the default
        // color is used and the flag is committed; later launches read the saved "color_name",
        // falling back to the same default.
        if ((pref.getString("first", "false")).equals("false"))
        {
            MS_Utils.theme_color ="#e66883";
            editor.putString("first", "true");
            editor.commit();
        }
        else
        {
            MS_Utils.theme_color =pref.getString("color_name", "#e66883");
        }

        ImageView pp = (ImageView)findViewById(R.id.pp);
        pp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i=new Intent(MS_MainActivity.this,MS_priv_policy.class);
                startActivity(i);
            }
        });
        Setting.setOnClickListener(new OnClickListener(){
            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), MS_Theme.class);
                startActivity(intent);
            }
        });

        new_card.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // The next screen opens only after the ad is closed. If no ad is asked for (the
                // consent answer is still awaited) or loaded yet, it opens directly.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // setAdListener replaces any listener set by an earlier click, so the screen
                    // that opens on close belongs to the last click that reached show.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), MS_New_Card.class);
                            startActivity(intent);

                        }
                    });
                    interstitialAd.show();
                }
                else {

                    Intent intent = new Intent(getApplicationContext(), MS_New_Card.class);
                    startActivity(intent);
                }
            }
        });
        Save_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MS_MyQuotesActivity.class);
                startActivity(intent);
            }
        });
        My_Creation.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {

                // Same flow as the new-card button, but opening the saved image collection; both
                // buttons share one InterstitialAd and give it their own listener.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), MS_Save_Image_collection.class);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                }
                else {

                    Intent intent = new Intent(getApplicationContext(), MS_Save_Image_collection.class);
                    startActivity(intent);
                }
            }
        });

        Rate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package name through any app that
                // handles the http link.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

    }

    /**
     * Sends the user to the home screen instead of finishing, so back never closes this activity;
     * it stays in its task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Makes a new InterstitialAd on each call, replacing the previous one; isLoaded stays false
     * until loading ends, so early clicks open their screen without an ad.
     */
    private void loadInterstitial() {
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

    // init consent tool
    private void initConsentSDK(Context context) {
        // The privacy-policy link and publisher id come from string resources; checkConsent in
        // onCreate uses this helper.
        consentSDK = new ConsentSDK.Builder(MS_MainActivity.this)
                // Add logs for debugging
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.publisher_id))
                .build();
    }


    private void goToMain() {

        loadInterstitial();

        // Runtime permission requests exist from API 23 (M); on older versions the manifest grant
        // is enough, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

    }

    /**
     * Shares the "consentpreff" file and "isDone" key with isConsentDone; apply writes in the
     * background, and the value is read only by the check in onCreate.
     */
    void setPref(){
        SharedPreferences.Editor sharedPreferences = getSharedPreferences("consentpreff",MODE_PRIVATE).edit();
        sharedPreferences.putBoolean("isDone",true);
        sharedPreferences.apply();
    }

    boolean isConsentDone(){

        // False until setPref has run, so a fresh install or cleared app data starts with consent
        // not done.
        return getSharedPreferences("consentpreff",MODE_PRIVATE).getBoolean("isDone",false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // False when there is no active network, so offline users skip the consent dialog and go
        // straight to goToMain.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadBanner(){
        // Needs setContentView to have run, because the AdView comes from the layout.
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

}
