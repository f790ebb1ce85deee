package app.video.adapter;

import android.view.View;

import com.norvalia.statusapp.Activity.VideoMakingActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on an image slot asks the making screen to pick a photo for that slot.
 */
public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
            ((VideoMakingActivity) adapter.context).onImageSlotClicked(holder.getAdapterPosition());
    }
}
