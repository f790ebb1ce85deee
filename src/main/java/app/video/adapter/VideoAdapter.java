/*
 * Shows a two-column grid of videos, each with a title, a thumbnail sized to the video's aspect
 * ratio, and hot/new badges. onBindViewHolder reads the entry at the position, sets badge
 * visibility, and tints the hot badge from the colors list. It then loads the thumbnail with Glide
 * and attaches a VideoItemClickListener, which reads listener and videos back from this adapter
 * when the row is tapped.
 */
package app.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvalia.statusapp.model.ModelVideoList;
import com.statusmaker.vidx.R;

import app.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Twelve ARGB tint values, cycled by row position for the hot badge.
     */
    public static final List<Integer> colors;
    public Context context;
    public OnVideoItemClickListener listener;
    /**
     * The caller's list, kept by reference; getItemCount, binding and the click listener all read
     * it.
     */
    public ArrayList<ModelVideoList> videos;

    static {
        colors = Arrays.asList(-16732441, -589767, -539392, -5563878, -4361542, -1012819, -566180, -40820, -11873182, -11724117, -7202133, -18611);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView hotNewIcon;
        public ImageView newIcon;
        public ImageView thumb;
        public TextView title;

        public VideoViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_video_name);
            this.card = view.findViewById(R.id.cv_video_list);
            RelativeLayout relativeLayout = view.findViewById(R.id.imageRelative);
            this.hotNewIcon = view.findViewById(R.id.ivBackNewHot);
            this.newIcon = view.findViewById(R.id.ivNew);
            ConstraintLayout constraintLayout = view.findViewById(R.id.layout_video_name);
            this.thumb = view.findViewById(R.id.video_list_thumb);
        }
    }

    public interface OnVideoItemClickListener {
        void onVideoItemClicked(int position, ModelVideoList modelVideoList);
    }

    public VideoAdapter(ArrayList<ModelVideoList> arrayList, Context context, OnVideoItemClickListener onVideoItemClickListener) {
        this.context = context;
        this.videos = arrayList;
        this.listener = onVideoItemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_video_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        ModelVideoList modelVideoList = this.videos.get(position);
        videoViewHolder.title.setText(modelVideoList.getTitle());

        int itemWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - DisplayUtils.dpToPx(8.0);
        // Height follows the video's ratio: if 8 dp and 5 dp come to 24 and 15 px on a 720-px
        // screen, width is 360 - 24 = 336, and a 1280x720 video gets (336 - 15) * 720 / 1280 = 180
        // px, with integer division truncating.
        videoViewHolder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (((itemWidth - DisplayUtils.dpToPx(5.0)) * modelVideoList.getHeight()) / modelVideoList.getWidth()) + 0));

        // Index into colors: with 12 entries, position 13 uses index 1, so neighbouring rows get
        // different tints and the sequence repeats every 12 rows.
        int size = position % colors.size();
        if (modelVideoList.getIsHot() || modelVideoList.getIsNew()) {
            videoViewHolder.hotNewIcon.setVisibility(modelVideoList.getIsHot() ? View.VISIBLE : View.GONE);
            videoViewHolder.newIcon.setVisibility(modelVideoList.getIsNew() ? View.VISIBLE : View.GONE);
            // Only the hot badge is tinted, and only when at least one badge shows.
            videoViewHolder.hotNewIcon.setColorFilter(colors.get(size));
        } else {
            // Both badges are hidden explicitly, so a recycled holder does not keep badges from
            // its previous row.
            videoViewHolder.hotNewIcon.setVisibility(View.GONE);
            videoViewHolder.newIcon.setVisibility(View.GONE);
        }

        Glide.with(this.context).load(modelVideoList.getThumbUrl()).into(videoViewHolder.thumb);
        videoViewHolder.card.setOnClickListener(new VideoItemClickListener(this, videoViewHolder));
    }
}
