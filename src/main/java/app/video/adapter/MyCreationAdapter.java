/*
 * Shows the user's saved videos as a grid of thumbnails loaded from local files. onBindViewHolder
 * hides each row's name bar and sizes the thumbnail to half the screen width, with a height that
 * follows the video's aspect ratio. It then loads the file through Glide and attaches a
 * MyVideoClickListener, which reads listener and videos back from this adapter at tap time to open
 * the tapped video.
 */
package app.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvalia.statusapp.model.MyCreationVideoData;
import com.statusmaker.vidx.R;

import app.ui.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Tap target; MyVideoClickListener casts it to MyVideosActivity, so only that activity can
     * serve here, and a null value makes taps do nothing.
     */
    public OnVideoClickListener listener;
    public ArrayList<MyCreationVideoData> videos;

    public interface OnVideoClickListener {
    }

    public class MyCreationViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ConstraintLayout nameLayout;
        public ImageView thumb;

        public MyCreationViewHolder(View view) {
            super(view);
            this.nameLayout = view.findViewById(R.id.layout_video_name);
            this.thumb = view.findViewById(R.id.video_list_thumb);
            this.card = view.findViewById(R.id.cv_video_list);
        }
    }

    public MyCreationAdapter(ArrayList<MyCreationVideoData> arrayList, Context context, OnVideoClickListener onVideoClickListener) {
        this.context = context;
        this.videos = arrayList;
        this.listener = onVideoClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyCreationViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_video_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyCreationViewHolder myCreationViewHolder = (MyCreationViewHolder) viewHolder;
        MyCreationVideoData myCreationVideoData = this.videos.get(position);
        // The name bar is always hidden in this list.
        myCreationViewHolder.nameLayout.setVisibility(View.GONE);
        // Two columns: half the screen width, height scaled to the video's aspect ratio.
        int itemWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - DisplayUtils.dpToPx(8.0);
        // Height is (width minus 5 dp) times video height over video width, in integer math with
        // the multiply done first. Example, if 8 dp and 5 dp come to 24 and 15 px on a 1080-px
        // screen: width is 540 - 24 = 516, and a 720x1280 video gives (516 - 15) * 1280 / 720 =
        // 890 px.
        myCreationViewHolder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (((itemWidth - DisplayUtils.dpToPx(5.0)) * myCreationVideoData.getHeight()) / myCreationVideoData.getWidth()) + 0));
        RequestManager requestManager = Glide.with(this.context);
        String filePath = myCreationVideoData.getFilePath();
        // The stored path is turned into a file Uri so that Glide loads it from local storage.
        requestManager.load(Uri.fromFile(new File(filePath))).into(myCreationViewHolder.thumb);
        myCreationViewHolder.card.setOnClickListener(new MyVideoClickListener(this, myCreationViewHolder));
    }
}
