/*
 * Lists image slots as cards, each showing either the slot's default image or the picture chosen
 * for it, with a plus icon marking slots still empty. onCreateViewHolder inflates a row, and
 * ImageViewHolder finds the card, icon and thumbnail once. onBindViewHolder decides what to show
 * from the entry's selected path and hands tap handling to an ImageClickListener built from this
 * adapter and the holder.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvalia.statusapp.model.ImageJsonData;
import com.statusmaker.vidx.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list, kept by reference; getItemCount and onBindViewHolder both read it, so
     * changes to it show once the adapter is notified.
     */
    public ArrayList<ImageJsonData> images;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView plusIcon;
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.cv_parent_layout);
            this.plusIcon = view.findViewById(R.id.iv_plus);
            this.thumbnail = view.findViewById(R.id.iv_video_image);
        }
    }

    public ImageAdapter(Context context, ArrayList<ImageJsonData> arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_image_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // A null selected path means nothing has been picked for this slot yet, so the plus icon
        // shows only then.
        if (this.images.get(position).getSelectedPath() == null) {
            Glide.with(this.context).load(this.images.get(position).getImagePath()).into(imageViewHolder.thumbnail);
            imageViewHolder.plusIcon.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the icon's visibility, because a recycled holder may still show
            // the state of the row it last held.
            Glide.with(this.context).load(this.images.get(position).getSelectedPath()).into(imageViewHolder.thumbnail);
            imageViewHolder.plusIcon.setVisibility(View.GONE);
        }
        imageViewHolder.card.setOnClickListener(new ImageClickListener(this, imageViewHolder));
    }
}
