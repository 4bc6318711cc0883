/*
 * Runs a loading screen that starts an interstitial ad and, when the app list in AdConfig is still
 * empty and a network is present, fetches that list from AdConfig.serviceUrl and stores it.
 * StartupTask schedules AppListTask on the UI thread and registers NetworkReceiver, which retries
 * the fetch four seconds after connectivity changes if the list is still empty. AppListTask clears
 * the two shared lists in AdConfig, parses each JSON entry into an AppItem, adds it to both lists
 * and saves both through saveAppList. loadAppList reads a saved list back. Eight seconds after
 * creation the activity moves on to Activity_Splash1, after the ad if one is ready.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telreto.photo.blender.mixer.dual.exposure.R;

import unnamed.AdEventListener;
import unnamed.AdConfig;
import unnamed.AppItem;
import unnamed.JsonFetcher;
import unnamed.LoadingDialog;
import unnamed.PreferenceHelper;

public class Second_Time_Activity extends Activity {


    private PreferenceHelper preferenceHelper;
    /**
     * Name of the array in the fetched JSON object whose entries become AppItems.
     */
    static String DATA_KEY = "data";

    /**
     * Field names read from each array entry; getString throws JSONException if one is missing,
     * which stops parsing at that entry.
     */
    static String NAME_KEY = "name";
    static String ICON_KEY = "icon";
    static String APP_LINK_KEY = "app_link";
    static String ACCOUNT_LINK_KEY = "account_link";
    static String BANNER_KEY = "bannerimg";
    boolean networkFlag = false;
    /**
     * Set true when AppListTask gets a non-null response; the delayed retry in NetworkReceiver
     * checks it when it runs, so a load that finishes inside the 4 s delay cancels that retry.
     */
    boolean appListLoaded = false;
    /**
     * Preference keys used by saveAppList when storing the two lists; loadAppList needs the same
     * keys to read them back.
     */
    public static String APP_LIST_MAIN_KEY = "applistmain";
    public static String APP_GRID_BACK_KEY = "appgridback";
    /**
     * Registered in StartupTask and unregistered in onDestroy; stays null until the task has run.
     */
    BroadcastReceiver networkReceiver;
    private LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);

        // Loading starts here so the ad has the full 8 s delay below to become ready.
        AdConfig.initInterstitial(Second_Time_Activity.this, AdConfig.adMobBannerId);

        preferenceHelper = new PreferenceHelper(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        new StartupTask().execute();


        // After 8 seconds, show the interstitial if it is loaded, then move on to the next screen
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(8000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Both the holder and its inner ad are checked, since the holder may
                            // not exist yet.
                            if (AdConfig.interstitialAd != null && AdConfig.interstitialAd.ad.isAdLoaded()){
                                AdConfig.interstitialAd.ad.showAd();
                                // The listener is attached after showAd; the next screen opens
                                // only when the ad is closed.
                                AdConfig.interstitialAd.setAdListener(new AdEventListener(){
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        startActivity(new Intent(Second_Time_Activity.this,Activity_Splash1.class));
                                    }
                                });
                            } else {
                                startActivity(new Intent(Second_Time_Activity.this,Activity_Splash1.class));
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, no navigation happens.
                    e.printStackTrace();
                }
            }

        }).start();


    }

    @Override
    protected void onDestroy() {
        // onDestroy can run before StartupTask has registered the receiver, hence the null check.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }


    /**
     * Raw AsyncTask whose background step starts the first fetch and registers for network
     * broadcasts.
     */
    public final class StartupTask extends AsyncTask {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Object doInBackground(Object[] objects) {
            networkFlag = true;
            // An empty list means nothing was loaded earlier in this process, so only then is a
            // fetch started.
            if (AdConfig.imageItems.size() == 0) {
                if (AdConfig.isNetworkAvailable(Second_Time_Activity.this)) {
                    // AppListTask clears the shared lists in onPreExecute, which must run on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new AppListTask(AdConfig.serviceUrl, Second_Time_Activity.this).execute();
                        }
                    });
                }
            }
            networkReceiver = new Second_Time_Activity.NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Both Wi-Fi state and general connectivity changes trigger onReceive.
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
        }
    }

    public final class NetworkReceiver extends BroadcastReceiver {
        boolean firstReceive = true;

        public final void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            if (firstReceive) {
                firstReceive = false;
                Second_Time_Activity.this.networkFlag = true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Goes on only if Wi-Fi or mobile is available, then confirms with
            // AdConfig.isNetworkAvailable.
            if ((networkInfo != null && networkInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (AdConfig.isNetworkAvailable(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    System.out.println("SA-okok");

                    // Retry loading the app list once the connection has settled
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            if (Second_Time_Activity.this.appListLoaded) {
                            } else if (AdConfig.isNetworkAvailable(context)) {
                                try {
                                    // Checked again so a list filled during the delay is not
                                    // cleared and fetched twice.
                                    if (AdConfig.imageItems.size() == 0) {
                                        new AppListTask(AdConfig.serviceUrl, context).execute();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }, 4000);
                    // Both flags are reset right after scheduling; the retry reads appListLoaded
                    // only when it fires 4 s later.
                    Second_Time_Activity.this.networkFlag = false;
                    Second_Time_Activity.this.appListLoaded = false;
                }
            }
        }
    }

    /**
     * Downloads the app list and fills AdConfig.imageItems and AdConfig.appItems with the same
     * AppItem objects.
     */
    final class AppListTask extends AsyncTask {
        JSONArray appList = new JSONArray();
        Context context = null;
        String url = null;

        AppListTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        protected final Object doInBackground(Object[] params) {
            // onPostExecute casts this result to JSONObject, so fetch must return a JSONObject or
            // null.
            return new JsonFetcher().fetch(this.url);
        }

        protected final void onPreExecute() {
            super.onPreExecute();
            // Clearing before the fetch leaves both lists empty if it fails, which lets
            // NetworkReceiver's retry fire again.
            AdConfig.imageItems.clear();
            AdConfig.appItems.clear();
        }

        protected final void onPostExecute(Object result) {
            JSONObject json = (JSONObject) result;
            if (json != null) {
                // The flag is set for any non-null response, even if parsing below fails.
                Second_Time_Activity.this.appListLoaded = true;
                try {
                    appList = json.getJSONArray(DATA_KEY);
                    for (int i = 0; i < appList.length(); i++) {
                        AppItem app = new AppItem();
                        JSONObject item = appList.getJSONObject(i);
                        String name = item.getString(NAME_KEY);
                        String appLink = item.getString(APP_LINK_KEY);
                        String accountLink = item.getString(ACCOUNT_LINK_KEY);
                        String icon = item.getString(ICON_KEY);
                        String bannerIcon = item.getString(BANNER_KEY);
                        app.title = name;
                        app.link = appLink;
                        app.extra = accountLink;
                        app.imageUrl = icon;
                        app.label = bannerIcon;
                        // The same AppItem goes into both lists, so changes to one entry show up
                        // in both.
                        AdConfig.imageItems.add(app);
                        AdConfig.appItems.add(app);
                        // Both lists are saved after every entry; with 3 entries that is 6 writes,
                        // and the last pair holds all 3. If a later entry fails to parse, the
                        // entries saved before it remain stored.
                        saveAppList(context, AdConfig.imageItems, APP_LIST_MAIN_KEY);
                        saveAppList(context, AdConfig.appItems, APP_GRID_BACK_KEY);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes list with Gson and stores it in the default SharedPreferences under key. A null
     * list is stored as a JSON null value.
     */
    final void saveAppList(Context context, ArrayList<AppItem> list, String key) {
        // commit writes synchronously, here on the UI thread from onPostExecute.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String json = new Gson().toJson(list);
        edit.putString(key, json);
        edit.commit();
    }

    /**
     * Returns null when nothing was ever saved under key, otherwise the Gson-decoded list.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        ArrayList<AppItem> arrayList = null;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = defaultSharedPreferences.getString(key, null);


        // An anonymous TypeToken subclass keeps the generic type ArrayList<AppItem>, which Gson
        // needs to build AppItem elements.
        Type type = new TypeToken<ArrayList<AppItem>>() {

        }.getType();

        if (json != null) {
            arrayList = new Gson().fromJson(json, type);
        }

        return arrayList;
    }
}
