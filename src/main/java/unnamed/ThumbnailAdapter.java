/*
 * RecyclerView adapter for filter thumbnails: each row shows a Thumbnail's bitmap center-cropped,
 * and the selected row gets a different frame. Tapping a row that is not yet selected sends its
 * effect to the ThumbnailListener, records the position, rebinds the rows to move the highlight
 * and dismisses OverlayActivity's static filterDialog. Tapping the selected row again does
 * nothing, and because selection starts at -1, no row is highlighted before the first tap.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.ui.OverlayActivity;

import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int selectedPosition = -1;
    private List<Thumbnail> items;
    private ThumbnailListener listener;
    Context context;

    public ThumbnailAdapter(List<Thumbnail> list, ThumbnailListener listener, Context context) {
        // Logs the item count, so a null list throws here in the constructor.
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has " + list.size() + " items");
        this.items = list;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Thumbnail item = items.get(position);

        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        thumbnailHolder.image.setImageBitmap(item.bitmap);
        thumbnailHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The background is set in both branches because recycled holders would otherwise keep an
        // old frame.
        if (position == this.selectedPosition) {
            thumbnailHolder.container.setBackground(context.getResources().getDrawable(R.drawable.thumb_frame_selected));
        } else {
            thumbnailHolder.container.setBackground(context.getResources().getDrawable(R.drawable.thumb_frame_normal));
        }

        thumbnailHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Compares against the position captured when this row was bound.
                if (ThumbnailAdapter.this.selectedPosition != position) {
                    ThumbnailAdapter.this.listener.onThumbnailSelected(item.effect);
                    ThumbnailAdapter.this.selectedPosition = position;
                    // A full refresh rebinds every visible row, which clears the old highlight and
                    // draws the new one.
                    ThumbnailAdapter.this.notifyDataSetChanged();

                    // Static access, so filterDialog must be non-null whenever a new thumbnail is
                    // tapped.
                    OverlayActivity.filterDialog.dismiss();
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_thumb_item, parent, false));
    }

    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        RelativeLayout container;

        public ThumbnailHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.filter_thumbnail);
            this.container = (RelativeLayout) view.findViewById(R.id.filter_item_container);
        }
    }
}
