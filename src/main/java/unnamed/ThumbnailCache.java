/*
 * Two-stage static store of filter thumbnails: add queues a Thumbnail, and getProcessedThumbnails
 * scales each queued bitmap to the square thumbnail_size dimension, runs its effect, copies the
 * result into a new ARGB_8888 bitmap and appends it to the processed list. Pending entries are not
 * removed, so a second call processes them again and adds them again; clear resets both lists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailCache {
    private static List<Thumbnail> pendingThumbnails = new ArrayList<>(10);
    private static List<Thumbnail> processedThumbnails = new ArrayList<>(10);

    public static List<Thumbnail> getProcessedThumbnails(Context context) {
        for (Thumbnail thumbnail : pendingThumbnails) {
            float thumbnailSize = context.getResources().getDimension(R.dimen.thumbnail_size);
            // The bitmap is stretched to a square without keeping its aspect ratio, so a 400x300
            // image becomes 80x80 when thumbnail_size is 80, with the dimension truncated to int.
            thumbnail.bitmap = Bitmap.createScaledBitmap(thumbnail.bitmap, (int) thumbnailSize, (int) thumbnailSize, false);
            thumbnail.bitmap = thumbnail.effect.apply(thumbnail.bitmap);

            Bitmap filteredBitmap = thumbnail.bitmap;
            // Redrawing into a new ARGB_8888 bitmap gives every thumbnail the same config,
            // whatever bitmap the effect returned.
            Bitmap argbBitmap = Bitmap.createBitmap(filteredBitmap.getWidth(), filteredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(argbBitmap);
            canvas.drawBitmap(filteredBitmap, 0, 0, null);

            thumbnail.bitmap = argbBitmap;
            processedThumbnails.add(thumbnail);
        }
        return processedThumbnails;
    }

    public static void clear() {
        pendingThumbnails = new ArrayList<>();
        processedThumbnails = new ArrayList<>();
    }

    public static void add(Thumbnail thumbnail) {
        pendingThumbnails.add(thumbnail);
    }
}
