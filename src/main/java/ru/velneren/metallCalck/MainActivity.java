/*
 * A menu screen where eleven image buttons each open a calculator screen, and each such navigation
 * can be preceded by a full-screen interstitial ad. onCreate initializes the Mobile Ads SDK,
 * builds the shared adRequest, starts the consent check and the first ad load, loads the material
 * names into the static names array, and reads a run counter that onDestroy increments. The intent
 * field is the hand-off between a click and the ad callbacks. onClick stores the target screen,
 * and startActiv either launches it at once or leaves it for the dismiss or failed-to-show
 * callback to launch after the ad.
 */
package ru.velneren.metallCalck;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Activity-private preferences holding numRun, the count of onDestroy calls, which onCreate
     * reads and onDestroy rewrites.
     */
    private SharedPreferences mPref;
    final String LOG_TAG = "myLogs";

    ImageButton btn1, btn2, btn3, btn4, btn5, btn6, btn7,btn8,btn9,btn10,btn11;
    /**
     * Target screen chosen by the last button click; the ad callbacks read it later, so it must be
     * assigned before startActiv runs.
     */
    Intent intent;
    AdRequest adRequest;
    /**
     * Filled from the material string array in onCreate; MetallCalckDatabaseHelper.onCreate reads
     * it when it first creates its table, so this must be loaded before the database is first
     * opened.
     */
    public static String[] names;
    /**
     * Null until a load succeeds, and null again once an ad has been shown or a load fails;
     * startActiv shows an ad only while this is non-null.
     */
    private InterstitialAd mInterstitialAd;
    private ConsentForm form;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, and the ad load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
         // The first createInterstitialAd call below uses this plain request, because
         // consentInformation answers asynchronously; only loads started after its callback use a
         // rebuilt npa request.
         adRequest = new AdRequest.Builder().build();
        consentInformation();
        createInterstitialAd(adRequest);

        names = getResources().getStringArray(R.array.material);

        mPref = getPreferences(MODE_PRIVATE);
        // Example: numRun reaches 5 after five onDestroy calls, so the rating prompt appears in
        // the next onCreate; after the following onDestroy the count is 6 and the prompt is not
        // shown again.
        int c = mPref.getInt("numRun", 0);
        Log.d(LOG_TAG, " i =" + c);

        // ask for a rating on the fifth run
        if (c == 5) {
            askForRating();
        }

        // Each button routes its clicks to onClick in this activity, which tells them apart by
        // view id.
        btn1 = findViewById(R.id.imageButton1);
        btn1.setOnClickListener(this);
        btn2 = findViewById(R.id.imageButton2);
        btn2.setOnClickListener(this);
        btn3 = findViewById(R.id.imageButton3);
        btn3.setOnClickListener(this);
        btn4 = findViewById(R.id.imageButton4);
        btn4.setOnClickListener(this);
        btn5 = findViewById(R.id.imageButton5);
        btn5.setOnClickListener(this);
        btn6 = findViewById(R.id.imageButton6);
        btn6.setOnClickListener(this);
        btn7 = findViewById(R.id.imageButton7);
        btn7.setOnClickListener(this);
        btn8 = findViewById(R.id.imageButton8);
        btn8.setOnClickListener(this);
        btn9 = findViewById(R.id.imageButton9);
        btn9.setOnClickListener(this);
        btn10 = findViewById(R.id.imageButton10);
        btn10.setOnClickListener(this);
        btn11 = findViewById(R.id.imageButton11);
        btn11.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case only picks the target class, and startActiv decides whether an ad comes first;
        // an id not listed here leaves intent unchanged and starts nothing.
        switch (view.getId()) {
            case R.id.imageButton1:
                intent = new Intent(this, Activity_krug.class);
                startActiv();
                break;
            case R.id.imageButton2:

                intent = new Intent(this, Activity_allTruba.class);
                startActiv();
                break;
            case R.id.imageButton3:

                intent = new Intent(this, Activity_allKvadrat.class);
                startActiv();
                break;
            case R.id.imageButton4:

                intent = new Intent(this, Activity_shestigr.class);

                startActiv();
                break;
            case R.id.imageButton5:
                intent = new Intent(this, Activity_allList.class);
                startActiv();
                break;
            case R.id.imageButton6:
                intent = new Intent(this, polosobulb.class);
                startActiv();
                break;
            case R.id.imageButton7:
                intent = new Intent(this, Activity_allTrubaProf.class);
                startActiv();
                break;
            case R.id.imageButton8:
                intent = new Intent(this, Activity_allUgolok.class);
                startActiv();
                break;
            case R.id.imageButton9:
                intent = new Intent(this, Activity_allBalka.class);
                startActiv();
                break;
            case R.id.imageButton10:
                intent = new Intent(this, Activity_allSveller.class);
                startActiv();
                break;
            case R.id.imageButton11:
                intent = new Intent(this, Activity_armatura.class);
                startActiv();
                break;
        }
    }

    /**
     * Shows a cancelable dialog; OK opens the app's store listing through a market URI, and cancel
     * only closes the dialog.
     */
    protected void askForRating() {
       AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // This local intent shadows the field, so the click target stored in the field is
                // left untouched.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.velneren.metallCalck"));
                startActivity(intent);
            }
        });
        adb.setCancelable(true);
        adb.setNegativeButton(android.R.string.cancel, null);
        adb.setMessage(R.string.ocenite);
       adb.create().show();
    }

    /**
     * Launches the screen held in intent, putting an interstitial in front of it when one is
     * loaded.
     */
    public void startActiv() {
        if (mInterstitialAd != null) {
            // When an ad is shown, the target is not started here; the dismiss or failed-to-show
            // callback set in createInterstitialAd starts it.
            mInterstitialAd.show(MainActivity.this);
            // The next load starts right after show, so a later click can have an ad ready. It
            // reuses adRequest, which keeps the npa extra of a non-personalized consent.
            createInterstitialAd(adRequest);
        } else {
            // No ad is loaded, either because one is still loading or because the last load
            // failed, so navigation goes straight through.
            startActivity(intent);
            Log.d("--adMob", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Counts destroyed instances; a configuration change that recreates the activity also passes
     * through here and adds one.
     */
    @Override
    protected void onDestroy() {
        //Метод getPreferences возвращает sharedPreferences
        mPref = getPreferences(MODE_PRIVATE);
        //используем объект mPref для получения ранее сохраненной информации
        // getInt(ключ, значение по умолчанию)
        int c = mPref.getInt("numRun", 0);
        // commit writes synchronously, so the new count is stored before the activity goes away;
        // for example, a stored 4 becomes 5.
        mPref.edit().putInt("numRun", ++c).commit();
        Log.d(LOG_TAG, " c =" + c);

        super.onDestroy();

    }

    /**
     * Starts an asynchronous load; the result arrives in the callback, which sets mInterstitialAd
     * and attaches the screen-transition callbacks to that ad.
     */
    private void createInterstitialAd(AdRequest request) {

        // Load an ad.
        InterstitialAd.load(this,"YOUR_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.d("--adMob", "onAdLoaded");
                // These callbacks start intent once an ad was shown, both when it is dismissed and
                // when it fails to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                        Log.d("--adMob", "The ad was dismissed.");

                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.

                        Log.d("--adMob", "The ad failed to show.");
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen, so the next startActiv call does
                        // not try to show this already-used ad again.
                        mInterstitialAd = null;

                        Log.d("--adMob", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("--adMob", loadAdError.getMessage());
                // With no ad loaded, startActiv falls back to starting the target directly; the
                // next load begins only after an ad has been shown.
                mInterstitialAd = null;
            }
        });


    }
    /**
     * Asks the consent SDK for the user's status and, for a request located in the EEA or at an
     * unknown location, either switches adRequest to non-personalized or loads the consent form.
     */
    private void consentInformation(){

        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.

                ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                boolean inEea = consentInformation.isRequestLocationInEeaOrUnknown();

                // Personalized consent, or a location outside the EEA, keeps the plain adRequest
                // built in onCreate.
                if (inEea && consentStatus != ConsentStatus.PERSONALIZED) {
                    // Any other status here, such as unknown, goes to the else branch and loads
                    // the form.
                    if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        // Non-personalized ads enabled.
                        Bundle extras = new Bundle();
                        // An npa extra with value "1", passed to the AdMob adapter, is how the
                        // request asks for non-personalized ads.
                        extras.putString("npa", "1");

                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    } else {
                        URL privacyUrl = null;
                        try {
                            privacyUrl = new URL("https://privacy-policy.example/");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // The form is only loaded here; the listener shows it once
                        // onConsentFormLoaded arrives, which is why form is kept in a field.
                        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // Consent form loaded successfully.
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                        // Consent form was displayed.
                                    }

                                    @Override
                                    public void onConsentFormClosed(
                                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        // Consent form was closed.

                                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");

                                            // Only a non-personalized choice changes adRequest; a
                                            // personalized choice or an ad-free preference leaves
                                            // it as it was.
                                            adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                        }
                                    }

                                    // Form errors are ignored, so adRequest stays unchanged.
                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // Consent form error.
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()

                                .build();

                        form.load();
                    }

                }
            }

            // On failure, adRequest stays the plain request from onCreate.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }

        });
    }

}
