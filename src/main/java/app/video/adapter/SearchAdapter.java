/*
 * Lists videos for search, showing a title and a thumbnail sized to the video's aspect ratio in a
 * two-column grid. It keeps the full list in videos and the shown rows in filteredVideos.
 * getFilter returns a SearchFilter that builds a new filteredVideos from videos and notifies the
 * adapter. Binding and taps both read filteredVideos, and SearchClickListener looks up the tapped
 * item there at tap time.
 */
package app.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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

public class SearchAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Rows currently shown; getItemCount, onBindViewHolder and SearchClickListener all index into
     * it, so it has to be replaced together with a notify call, as SearchFilter.publishResults
     * does.
     */
    public ArrayList<ModelVideoList> filteredVideos = new ArrayList<>();
    public OnSearchItemClickListener listener;
    /**
     * Full list that the filter searches; the empty defaults here are replaced by the constructor.
     */
    public ArrayList<ModelVideoList> videos = new ArrayList<>();

    public SearchAdapter(ArrayList<ModelVideoList> arrayList, Context context, OnSearchItemClickListener onSearchItemClickListener) {
        this.context = context;
        this.videos = arrayList;
        // Both fields start as the same list instance, so every video shows until a filter result
        // is published.
        this.filteredVideos = arrayList;
        this.listener = onSearchItemClickListener;
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return new SearchFilter(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.filteredVideos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_search_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
        ModelVideoList modelVideoList = this.filteredVideos.get(position);
        searchViewHolder.title.setText(modelVideoList.getTitle());
        int itemWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - DisplayUtils.dpToPx(8.0);
        // Same sizing as the other video grids: if 8 dp and 5 dp are 24 and 15 px on a 1080-px
        // screen, a 1080x1920 video gets width 516 and height (516 - 15) * 1920 / 1080 = 890 px.
        searchViewHolder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (((itemWidth - DisplayUtils.dpToPx(5.0)) * modelVideoList.getHeight()) / modelVideoList.getWidth()) + 0));
        Glide.with(this.context).load(modelVideoList.getThumbUrl()).into(searchViewHolder.thumb);
        searchViewHolder.card.setOnClickListener(new SearchClickListener(this, searchViewHolder));
    }

    public interface OnSearchItemClickListener {
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;
        public ImageView thumb;

        public SearchViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_video_name);
            this.card = view.findViewById(R.id.cv_video_list);
            RelativeLayout relativeLayout = view.findViewById(R.id.imageRelative);
            ImageView imageView = view.findViewById(R.id.ivBackNewHot);
            ImageView imageView2 = view.findViewById(R.id.ivNew);
            ConstraintLayout constraintLayout = view.findViewById(R.id.layout_video_name);
            this.thumb = view.findViewById(R.id.video_list_thumb);
        }
    }
}
