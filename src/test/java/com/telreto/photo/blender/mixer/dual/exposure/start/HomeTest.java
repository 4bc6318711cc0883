/*
 * Robolectric tests drive the home screen from its data to the screens it opens. They cover the
 * more-apps grid, filled from AdConfig.imageItems or from a list stored by Second_Time_Activity,
 * and the permission request. They also cover the pick-then-crop flow for the three modes, the
 * back-press exit window, My Creations and Share. Most tests reach the home activity through the
 * base class's home() and read results from the shared AdConfig statics and from Robolectric's
 * queues of started activities. A test therefore checks for an empty queue only after earlier
 * entries have been taken off.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telreto.photo.blender.mixer.dual.exposure.AppTestBase;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.ui.BlendActivity;
import com.telreto.photo.blender.mixer.dual.exposure.ui.My_Pip_Activity;
import com.telreto.photo.blender.mixer.dual.exposure.ui.OverlayActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AppItem;

/**
 * The home screen's modes and grid, My Creations, Share and Blend.
 */
public class HomeTest extends AppTestBase {

    private static AppItem app(String title) {
        AppItem item = new AppItem();
        item.title = title;
        item.link = "https://example.com/" + title;
        item.imageUrl = "file:///nonexistent/" + title + ".png";
        return item;
    }

    /**
     * The value child returns for row 0 is dropped; the call is made before callers read rows
     * through getChildAt.
     */
    private static RecyclerView moreApps(Activity home) {
        RecyclerView grid = home.findViewById(R.id.moreApps);
        child(grid, 0);
        return grid;
    }

    @Test
    public void moreAppsGridShowsTheFetchedListAndOpensTheTappedApp() {
        // The list is filled before the activity is launched, so the adapter has both entries when
        // the grid first shows.
        AdConfig.imageItems.addAll(Arrays.asList(app("Notes"), app("Weather")));
        Activity_Splash1 home = home();
        RecyclerView grid = moreApps(home);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 holds the second entry added, which is why its title is Weather.
        assertEquals("Weather", ((TextView) grid.getChildAt(1).findViewById(R.id.app_title)).getText().toString());
        // The ad stand-in serves nothing, so the ad slot is hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.banner_container).getVisibility());

        // The click goes to the row's app_item_container; the test expects it to open the
        // promoted-app screen and record the title and link in AdConfig.
        grid.getChildAt(1).findViewById(R.id.app_item_container).performClick();
        nextStarted(home, DirectTOPlayStore.class);
        assertEquals("Weather", AdConfig.selectedTitle);
        assertEquals("https://example.com/Weather", AdConfig.selectedLink);
    }

    @Test
    public void aRowReboundToAnAppWithoutALinkOpensThatApp() {
        AppItem noLink = app("Clock");
        noLink.link = null;
        AdConfig.imageItems.addAll(Arrays.asList(app("Notes"), noLink));
        RecyclerView grid = moreApps(home());
        // As when the grid recycles the first row for the second app.
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(0);
        // Binding position 1 into the holder of row 0 checks that a click uses the app bound last,
        // not the one the row was first bound to; the missing link must come through as null.
        grid.getAdapter().onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.app_item_container).performClick();
        assertEquals("Clock", AdConfig.selectedTitle);
        assertNull(AdConfig.selectedLink);
    }

    @Test
    public void moreAppsGridComesFromTheStoredListOffline() {
        ArrayList<AppItem> stored = new ArrayList<>(Arrays.asList(app("Timer")));
        // A Second_Time_Activity created here is used only for saveAppList, with the home activity
        // as context, under APP_LIST_MAIN_KEY.
        new Second_Time_Activity().saveAppList(home(), stored, Second_Time_Activity.APP_LIST_MAIN_KEY);
        // Going offline before the second launch leaves the single stored entry as what the grid
        // is expected to show.
        setOnline(false);
        assertEquals(1, moreApps(home()).getAdapter().getItemCount());
    }

    @Test
    public void deniedPermissionShowsTheSnackbarAndTheButtonsAskAgain() {
        Activity_Splash1 home = launch(Activity_Splash1.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The same request code 23 is passed back with -1, the value of
        // PackageManager.PERMISSION_DENIED.
        assertEquals(23, asked.requestCode);
        home.onRequestPermissionsResult(23, asked.requestedPermissions, new int[]{-1});
        assertEquals(home.getString(R.string.txt_txtPermissonDanied), snackbarText(home));

        // Takes every activity started so far off the queue, so the later null check sees only
        // what the click on the PIP button starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        click(home, R.id.pipLayout);
        // A different request object shows the button asked for the permission again; the null
        // check after it shows it opened no picker.
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pipAndOverlayModesOpenTheirEditorsWithTheCroppedPhoto() throws Exception {
        Activity_Splash1 home = home();
        // PIP mode keeps the full 60x40 photo, so the thumbnail width stays 60.
        Intent pip = pickAndCrop(home, R.id.pipLayout, photo(60, 40));
        assertEquals(My_Pip_Activity.class.getName(), pip.getComponent().getClassName());
        assertEquals(60, AdConfig.thumbnailBitmap.getWidth());

        // Overlay mode crops a centred square.
        Intent overlay = pickAndCrop(home, R.id.overlayLayout, photo(60, 40));
        assertEquals(OverlayActivity.class.getName(), overlay.getComponent().getClassName());
        assertEquals("2", overlay.getStringExtra(AdConfig.modeExtraKey));
        // A 60x40 photo cropped to a centred square leaves 40x40, hence width 40.
        assertEquals(40, AdConfig.thumbnailBitmap.getWidth());
        // The overlay editor receives AdConfig.shareUri as its intent data.
        assertEquals(AdConfig.shareUri, overlay.getData());
    }

    @Test
    public void blendModeGoesThroughBlendActivityToTheOverlayEditorInModeOne() throws Exception {
        Intent blend = pickAndCrop(home(), R.id.start, photo(50, 30));
        assertEquals(BlendActivity.class.getName(), blend.getComponent().getClassName());
        // AdConfig.overlayBitmap is checked once BlendActivity has been launched with the intent
        // from the home screen; its width 50 matches the picked photo.
        BlendActivity blendActivity = launch(BlendActivity.class, blend);
        assertEquals(50, AdConfig.overlayBitmap.getWidth());
        Intent overlay = nextStarted(blendActivity, OverlayActivity.class);
        assertEquals("1", overlay.getStringExtra(AdConfig.modeExtraKey));
        // BlendActivity hands on to the overlay editor in mode "1" and finishes itself.
        assertTrue(blendActivity.isFinishing());

        OverlayActivity editor = launch(OverlayActivity.class, overlay);
        Bitmap preview = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.preview_image)).getDrawable()).getBitmap();
        // The editor's preview must show the same pixel as the bitmap left in
        // AdConfig.overlayBitmap.
        assertEquals(AdConfig.overlayBitmap.getPixel(10, 10), preview.getPixel(10, 10));
    }

    @Test
    public void theModeOutlivesARecreationWhileTheCropScreenIsOpen() throws Exception {
        // The permission is granted up front, so the PIP click is expected to start the picker for
        // a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ActivityController<Activity_Splash1> controller = Robolectric.buildActivity(Activity_Splash1.class).setup();
        click(controller.get(), R.id.pipLayout);
        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo(60, 40)));
        ShadowActivity.IntentForResult crop = shadowOf(controller.get()).getNextStartedActivityForResult();

        // The activity is recreated while the crop screen is open, so the chosen mode must survive
        // recreation for the crop result to lead to My_Pip_Activity.
        Activity_Splash1 recreated = controller.recreate().get();
        // A real CropImageActivity is run on the captured crop intent, so the result code and
        // intent the recreated home receives are the cropper's own.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
        shadowOf(recreated).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        nextStarted(recreated, My_Pip_Activity.class);
    }

    @Test
    public void cancelledPickOpensNothing() {
        Activity_Splash1 home = home();
        click(home, R.id.pipLayout);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The pick is also taken off the plain started-activity queue, so the final null check
        // covers only what follows the cancel.
        shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity_Splash1 home = home();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Moving the main looper two seconds ahead closes the exit window; the next press acts as
        // a first press again and only the third, inside the new window, finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Writes the given number of zero bytes to a file in the app folder, creating the folder if
     * needed; the size is what the tests vary.
     */
    private static File saved(String name, int bytes) throws Exception {
        File folder = appFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void myCreationsListsTheSavedImagesAndATapOpensShare() throws Exception {
        File first = saved("01_01_10_00.png", 5000);
        // At 1024 bytes this file is expected to stay out of the list, so only the two 5000-byte
        // files are counted.
        saved("01_01_10_02.png", 1024);
        File newest = saved("01_01_10_01.png", 5000);
        Activity_Splash1 home = home();
        click(home, R.id.mycreation);
        MyCreationActivity creations = launch(MyCreationActivity.class, nextStarted(home, MyCreationActivity.class));
        GridView grid = creations.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        // 01_01_10_01.png, the later-written of the two listed files, is expected at index 0 of
        // imagePaths.
        assertEquals(newest.getPath(), creations.imagePaths.get(0));

        // Position 1 is then the earlier file, so Share receives first's path, and My Creations
        // finishes after starting Share.
        grid.performItemClick(child(grid, 1), 1, 1);
        nextStarted(creations, ShareActivity.class);
        assertEquals(first.getPath(), AdConfig.sharedImagePath);
        assertTrue(creations.isFinishing());

        MyCreationActivity again = launch(MyCreationActivity.class);
        again.onBackPressed();
        // Back from My Creations returns to the home screen with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((nextStarted(again, Activity_Splash1.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void shareShowsTheImageAndSendsItThroughAChooser() throws Exception {
        File image = new File(appFolder(), "share.png");
        appFolder().mkdirs();
        // The Uri from photo has a real file path; moving that file into the app folder as
        // share.png gives Share a known 30-wide image.
        assertTrue(new File(Uri.parse(photo(30, 20).toString()).getPath()).renameTo(image));
        AdConfig.sharedImagePath = image.getPath();
        ShareActivity share = launch(ShareActivity.class);
        ImageView shown = share.findViewById(R.id.share_image);
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        click(share, R.id.share_button);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream uses a content Uri rather than a file path, while its path still ends
        // in the file's name.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/share.png"));
    }
}
