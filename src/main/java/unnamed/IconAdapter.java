/*
 * Binds each resource id in iconResIds to a square 64 dp ImageView made by
 * PhotoAdapter.newImageHolder, and reports each tap to the Listener by the holder's current
 * adapter position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Horizontal strip of icons; a tap hands its position to the Listener.
 */
public final class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's array, kept without a copy, and its length is the item count.
     */
    private final Integer[] iconResIds;
    private final Listener listener;

    public IconAdapter(Context context, Integer[] iconResIds, Listener listener) {
        this.context = context;
        this.iconResIds = iconResIds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return iconResIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PhotoAdapter.newImageHolder(context, 64);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(iconResIds[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time rather than using the bound one, because a
                // recycled holder keeps this listener. While a layout change is pending the
                // position can be NO_POSITION (-1), and the listener receives it as is.
                listener.onIconSelected(holder.getAdapterPosition());
            }
        });
    }

    public interface Listener {
        void onIconSelected(int position);
    }
}
