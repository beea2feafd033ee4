/*
 * Loads and shows a full-screen app-open ad when the app process comes to the foreground. The
 * constructor registers this object for activity callbacks, which keep currentActivity pointing at
 * the latest started or resumed activity. It also registers it as a process lifecycle observer,
 * whose ON_START calls showAdIfAvailable. A loaded ad counts as available for four hours, and
 * showing is skipped while another ad is on screen. Dismissing an ad clears the reference and
 * starts the next load through fetchAd, which does nothing while a usable ad is held.
 */
package ru.velneren.metallCalck;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks  {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Null while nothing is loaded, and set back to null after each dismissal.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private final MyApplication myApplication;
    private Activity currentActivity;

    /**
     * Static, so the flag is shared by every instance. It is set when an ad appears and cleared on
     * dismissal.
     */
    private static boolean isShowingAd = false;

    /**
     * Time of the last successful load in ms. The initial 0 never makes an ad available, because
     * availability also needs a non-null appOpenAd.
     */
    private long loadTime = 0;
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    //показывать рекламу, если она доступна.
    public void showAdIfAvailable() {
        // Не показываем рекламу, если уже показывается другая или она недоступна.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            // On dismissal the reference and the flag are cleared before fetchAd, which then finds
            // no ad and loads a new one. A failed show leaves both as they were.
            FullScreenContentCallback fullScreenContentCallback= new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            //  удаляем ссылку и загружаем новую рекламу.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows on the activity most recently started or resumed, as tracked by the callbacks
            // below.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // Requests an ad so a later ON_START can show it. fetchAd returns at once if an ad is
            // held and was only blocked by isShowingAd.
            fetchAd();
        }
    }
    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Age of the loaded ad in ms. Four hours is 14,400,000 ms, so an ad loaded five hours ago
        // fails the check and a new one is fetched.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Запрашиваем новую рекламу. */
    public void fetchAd() {
        // Получим доступность загруженной рекламы.
        if (isAdAvailable()) {
            return;
        }
        // A new callback is made per request. A successful load stores the ad and stamps loadTime;
        // a failed load leaves appOpenAd null, so the next fetchAd tries again.
        loadCallback= new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }
        };
        AdRequest request = getAdRequest();
        // Loads in portrait orientation using the application as context, so no activity is needed
        // to fetch.
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not currentActivity; the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
