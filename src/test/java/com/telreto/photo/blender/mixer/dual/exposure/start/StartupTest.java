package com.telreto.photo.blender.mixer.dual.exposure.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telreto.photo.blender.mixer.dual.exposure.AppListService;
import com.telreto.photo.blender.mixer.dual.exposure.AppTestBase;
import com.telreto.photo.blender.mixer.dual.exposure.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AppItem;

/**
 * The terms gate, the loading screen and the promoted-app screen.
 */
public class StartupTest extends AppTestBase {

    @Test
    public void termsGateAsksForTheTickThenStoresItAndGoesOn() {
        Activity_Splash splash = launch(Activity_Splash.class);
        assertNotNull(splash.findViewById(R.id.checker));

        // Without the tick the gate shows a snackbar and starts nothing.
        click(splash, R.id.start);
        assertEquals("Please Accept terms of Service to Continue", snackbarText(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CheckBox) splash.findViewById(R.id.checker)).setChecked(true);
        click(splash, R.id.start);
        // The flag lives in the activity's own preferences opened with mode 0, MODE_PRIVATE.
        assertTrue(splash.getPreferences(0).getBoolean("RanBefore", false));
        assertTrue(splash.isFinishing());

        // The relaunched gate (and any later launch) goes straight to the loading screen.
        Activity_Splash again = launch(Activity_Splash.class, nextStarted(splash, Activity_Splash.class));
        assertNull(again.findViewById(R.id.checker));
        nextStarted(again, Second_Time_Activity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void termsLinkOpensTheSiteOnlineAndToastsOffline() {
        Activity_Splash splash = launch(Activity_Splash.class);
        click(splash, R.id.tv_tos);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AdConfig.siteUrl, view.getDataString());

        // Offline, the terms link starts nothing and a toast asks the user to check the
        // connection.
        setOnline(false);
        click(splash, R.id.tv_tos);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingFetchesAndStoresTheAppListThenOpensHomeAfterEightSeconds() throws Exception {
        Second_Time_Activity loading = launch(Second_Time_Activity.class);
        long started = System.currentTimeMillis();
        // The fetch runs in the background, so the test waits for three items; the first and third
        // titles follow the order of the served list.
        await(() -> AdConfig.imageItems.size() == 3);
        assertEquals("Sample Notes", AdConfig.imageItems.get(0).title);
        assertEquals(3, AdConfig.appItems.size());
        ArrayList<AppItem> stored = Second_Time_Activity.loadAppList(loading, Second_Time_Activity.APP_LIST_MAIN_KEY);
        assertEquals("Sample Timer", stored.get(2).title);
        // The stored icon URLs point at the loopback server the list came from.
        assertTrue(stored.get(2).imageUrl.startsWith("http://127.0.0.1:"));
        assertEquals(3, Second_Time_Activity.loadAppList(loading, Second_Time_Activity.APP_GRID_BACK_KEY).size());

        assertNull(shadowOf(loading).getNextStartedActivity());
        // 8300 ms leaves 300 ms beyond the eight-second delay, and Math.max keeps the sleep at
        // zero when the fetch alone took longer; until then nothing has been started.
        Thread.sleep(Math.max(0, 8300 - (System.currentTimeMillis() - started)));
        idle();
        nextStarted(loading, Activity_Splash1.class);
    }

    @Test
    public void loadingRetriesWhenTheConnectionComesBack() throws Exception {
        setOnline(false);
        ActivityController<Second_Time_Activity> controller = Robolectric.buildActivity(Second_Time_Activity.class).setup();
        Second_Time_Activity loading = controller.get();
        // The short sleep and idle let the offline attempt run; the list must stay empty.
        Thread.sleep(300);
        idle();
        assertEquals(0, AdConfig.imageItems.size());

        setOnline(true);
        // The retry is driven by a CONNECTIVITY_ACTION broadcast, and the main looper is moved
        // four seconds ahead so any delayed retry runs.
        loading.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> AdConfig.imageItems.size() == 3);

        // Leaving the screen stops the retries.
        controller.destroy();
        // After destroy no receiver of type NetworkReceiver may remain registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof Second_Time_Activity.NetworkReceiver));
    }

    @Test
    public void storedListReadsBackAsTheSameItems() {
        Second_Time_Activity loading = launch(Second_Time_Activity.class);
        AppItem item = new AppItem();
        item.title = "Sample";
        item.link = "https://example.com/app";
        ArrayList<AppItem> list = new ArrayList<>();
        list.add(item);
        // A list saved under a key reads back with the same title and link, and a key never
        // written reads back as null.
        loading.saveAppList(loading, list, "key");
        AppItem back = Second_Time_Activity.loadAppList(loading, "key").get(0);
        assertEquals("Sample", back.title);
        assertEquals("https://example.com/app", back.link);
        assertNull(Second_Time_Activity.loadAppList(loading, "missing"));

        // Saving null stores the text "null", and loading that key returns null, as for a missing
        // key.
        loading.saveAppList(loading, null, "none");
        assertEquals("null", PreferenceManager.getDefaultSharedPreferences(loading).getString("none", ""));
        assertNull(Second_Time_Activity.loadAppList(loading, "none"));
    }

    @Test
    public void promotedAppShowsTheSelectionAndOpensItsLink() throws Exception {
        AdConfig.selectedTitle = "Sample Notes";
        // The icon URL is built from the list service URL by swapping its path, so the same test
        // server serves it; once loaded the icon is expected to be 96 pixels wide.
        AdConfig.selectedImageUrl = AppListService.url().replace("/services/list.php", "/icons/notes.png");
        AdConfig.selectedLink = "https://example.com/notes";
        DirectTOPlayStore store = launch(DirectTOPlayStore.class);
        assertEquals("Sample Notes", ((TextView) store.findViewById(R.id.title_text)).getText().toString());
        ImageView icon = store.findViewById(R.id.appicon);
        await(() -> icon.getDrawable() != null);
        assertEquals(96, icon.getDrawable().getIntrinsicWidth());

        // The download button opens the selected link with ACTION_VIEW and finishes the screen.
        click(store, R.id.download_button);
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/notes", view.getDataString());
        assertTrue(store.isFinishing());
    }

    @Test
    public void promotedAppWithNothingSelectedToasts() {
        // With no selection in AdConfig the screen toasts on launch, and the download button
        // starts nothing.
        DirectTOPlayStore store = launch(DirectTOPlayStore.class);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        click(store, R.id.download_button);
        assertNull(shadowOf(store).getNextStartedActivity());
    }
}
