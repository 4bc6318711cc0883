/*
 * Points the app at the local stub server, builds and resumes Activity_Splash under Robolectric,
 * then draws its decor view into a bitmap of the window's size and writes that out as a PNG.
 */
package com.telreto.photo.blender.mixer.dual.exposure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telreto.photo.blender.mixer.dual.exposure.start.Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import unnamed.AdConfig;

/**
 * The start command (README): launches the launcher activity with the app-list server running and
 * saves the first screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Set before the activity is built, so any request made during setup goes to the stub.
        AdConfig.serviceUrl = AppListService.url();
        Activity_Splash activity = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size only after setup(); a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start-screen.png");
    }
}
