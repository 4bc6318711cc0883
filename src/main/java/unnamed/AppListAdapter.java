/*
 * RecyclerView adapter that shows each AppItem as a row with its title and an icon that Picasso
 * loads from imageUrl. Tapping a row copies that item's image URL, title and link into AdConfig's
 * static fields and then starts DirectTOPlayStore, so the values are in place before that screen
 * starts. The list is held by reference, so changes to it appear after the next rebind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.squareup.picasso.Picasso;
import com.telreto.photo.blender.mixer.dual.exposure.start.DirectTOPlayStore;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten on every bind with the link of the row being bound, so it holds the link of the
     * row bound most recently, not of the row tapped.
     */
    public static String lastLink;

    ArrayList<AppItem> items;
    Context context;

    public AppListAdapter(ArrayList<AppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder always returns an AppViewHolder.
        AppViewHolder viewHolder = (AppViewHolder) holder;

        // Any failure while binding is printed. The row may then be left partly filled, but the
        // list keeps working. A null link is passed on as null.
        try {
            viewHolder.title.setText(items.get(position).title);
            Picasso.with(this.context).load(items.get(position).imageUrl).into(viewHolder.icon);
            lastLink = items.get(position).link;

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The list is read at click time through the position captured at bind, so if
                    // the list changed after binding, the click uses whatever item now sits at
                    // that index.
                    AdConfig.selectedImageUrl = items.get(position).imageUrl;
                    AdConfig.selectedTitle = items.get(position).title;
                    AdConfig.selectedLink = items.get(position).link;

                    Intent intent = new Intent(context.getApplicationContext(), DirectTOPlayStore.class);
                    // NEW_TASK lets the start succeed even when the adapter's context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false));
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        RelativeLayout container;

        public AppViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.app_title);
            this.container = (RelativeLayout) view.findViewById(R.id.app_item_container);
        }
    }
}
