/*
 * Shows a list of video categories, each row with the category name and an image fetched with
 * Glide. onCreateViewHolder inflates a row, and CategoryViewHolder looks up its three views once.
 * onBindViewHolder fills them from the list entry at that position and attaches a new
 * CategoryClickListener, which reads categories and listener back from this adapter when the row
 * is tapped. The list passed in is kept by reference, so the row count follows that list.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvalia.statusapp.model.VideoCategoryData;
import com.statusmaker.vidx.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount, onBindViewHolder and the click listener; it is the
     * caller's list itself, not a copy.
     */
    public ArrayList<VideoCategoryData> categories;
    public Context context;
    /**
     * Receives the tapped category; CategoryClickListener skips the call when this is null.
     */
    public OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategorySelected(VideoCategoryData videoCategoryData);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout mainLayout;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.text_category_title);
            this.image = view.findViewById(R.id.category_img);
            this.mainLayout = view.findViewById(R.id.layout_main);
        }
    }

    public CategoryAdapter(Context context, ArrayList<VideoCategoryData> arrayList, OnCategoryClickListener onCategoryClickListener) {
        this.context = context;
        this.categories = arrayList;
        this.listener = onCategoryClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.categories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches it itself.
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_category_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        VideoCategoryData videoCategoryData = this.categories.get(position);
        categoryViewHolder.title.setText(videoCategoryData.getName());
        // The image field is treated as a name under the category upload folder of the API host,
        // not as a full URL.
        Glide.with(this.context).load(this.context.getString(R.string.base_url) + "assets/upload/category/original/" + videoCategoryData.getImageUrl()).into(categoryViewHolder.image);
        // A fresh listener is built on each bind and captures this position; since holders are
        // recycled, this replaces the listener left from the row the holder showed before.
        categoryViewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, position, categoryViewHolder));
    }
}
