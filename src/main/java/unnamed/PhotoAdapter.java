/*
 * Fills a grid with one 56 dp ImageView per drawable id. On a tap it builds a sticker from that
 * drawable and hands it to the static sticker view of whichever editor AdConfig.stickerTarget
 * names. The chosen editor's static stickerView and dialog must already be set when the grid is
 * tapped, and IconAdapter reuses newImageHolder.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telreto.photo.blender.mixer.dual.exposure.ui.My_Pip_Activity;
import com.telreto.photo.blender.mixer.dual.exposure.ui.OverlayActivity;

/**
 * Sticker grid of both editors. A tap adds a DrawableSticker of that drawable to the editor named
 * by AdConfig.stickerTarget ("pip" or "over") and closes that editor's dialog.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Integer[] stickerResIds;

    public PhotoAdapter(Context context, Integer[] stickerResIds) {
        this.context = context;
        this.stickerResIds = stickerResIds;
    }

    /**
     * Converts dp to pixels with the display density and truncates: 56 dp at density 2.75 gives
     * 154 px. The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
     */
    static RecyclerView.ViewHolder newImageHolder(Context context, int sizeDp) {
        ImageView image = new ImageView(context);
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public int getItemCount() {
        return stickerResIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newImageHolder(context, 56);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(stickerResIds[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the id up by the holder's current position, so a recycled holder gives the
                // item it shows now.
                DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(context, stickerResIds[holder.getAdapterPosition()]));
                // equals is called on stickerTarget, so it must be non-null when a sticker is
                // tapped; any value other than "pip" goes to OverlayActivity.
                if (AdConfig.stickerTarget.equals("pip")) {
                    My_Pip_Activity.stickerView.addSticker(sticker);
                    My_Pip_Activity.pickerDialog.dismiss();
                } else {
                    OverlayActivity.stickerView.addSticker(sticker);
                    OverlayActivity.overlayDialog.dismiss();
                }
            }
        });
    }
}
