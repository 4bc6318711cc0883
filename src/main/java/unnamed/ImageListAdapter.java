/*
 * Each path string is wrapped in a File, so entries are read as local file paths. Rows are
 * recycled through a holder stored as the view tag, and getItem returns the position itself rather
 * than the path.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.telreto.photo.blender.mixer.dual.exposure.R;

import java.io.File;
import java.util.ArrayList;

/**
 * List adapter that shows one image per path string, loaded through Picasso.
 */
public final class ImageListAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> imagePaths;
    LayoutInflater inflater;

    public ImageListAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return imagePaths.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the path, so a caller that needs the path has to index
        // imagePaths itself.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        View view;

        // A new row gets a fresh holder stored as its tag, while a recycled row takes back the
        // holder from its tag.
        if (convertView == null) {
            holder = new ImageViewHolder();
            // Inflated with a null parent, so the layout params on the item XML's root are not
            // applied.
            view = inflater.inflate(R.layout.image_grid_item, null);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
            view = convertView;
        }

        // The view is looked up again on every call, including for recycled rows, and Picasso then
        // loads the file for the current position into it.
        holder.image = (ImageView) view.findViewById(R.id.grid_image);
        Picasso.with(context).load(new File(imagePaths.get(position))).into(holder.image);

        return view;
    }

    final class ImageViewHolder {
        ImageView image;
    }
}
