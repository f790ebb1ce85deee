package app.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;

    public VideoItemClickListener(VideoAdapter videoAdapter, VideoAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.holder = videoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        VideoAdapter.OnVideoItemClickListener onVideoItemClickListener = this.adapter.listener;
        // The position and item are read at click time, so they match the row as it is now, not
        // as it was bound; a row whose position is not known yet (NO_POSITION) ignores the tap.
        if (onVideoItemClickListener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            onVideoItemClickListener.onVideoItemClicked(this.holder.getAdapterPosition(), this.adapter.videos.get(this.holder.getAdapterPosition()));
        }
    }
}
