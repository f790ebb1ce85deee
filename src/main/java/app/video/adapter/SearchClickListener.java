/*
 * Handles a tap on a search result. It takes the video at the holder's current position in the
 * filtered list and calls refreshResults on the search activity. It then opens PlayVideoActivity
 * with the video passed as JSON. The adapter's listener doubles as that SearchActivity.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.norvalia.statusapp.Activity.PlayVideoActivity;
import com.norvalia.statusapp.Activity.SearchActivity;
import com.norvalia.statusapp.model.ModelVideoList;
import androidx.recyclerview.widget.RecyclerView;

public class SearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final SearchAdapter.SearchViewHolder holder;

    public SearchClickListener(SearchAdapter searchAdapter, SearchAdapter.SearchViewHolder searchViewHolder) {
        this.adapter = searchAdapter;
        this.holder = searchViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SearchAdapter.OnSearchItemClickListener onSearchItemClickListener = this.adapter.listener;
        if (onSearchItemClickListener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.holder.getAdapterPosition();
            ModelVideoList modelVideoList = this.adapter.filteredVideos.get(this.holder.getAdapterPosition());
            // The listener has to be a SearchActivity; any other implementation makes this cast
            // throw ClassCastException.
            SearchActivity searchActivity = (SearchActivity) onSearchItemClickListener;
            String.valueOf(modelVideoList.getId());
            searchActivity.refreshResults();
            Intent intent = new Intent(searchActivity, PlayVideoActivity.class);
            // Activities above an existing PlayVideoActivity in the task are closed rather than
            // another copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The model is serialized with Gson under "video_object", so the receiving screen has
            // to parse it back with a matching model class.
            intent.putExtra("video_object", new Gson().toJson(modelVideoList));
            searchActivity.startActivity(intent);
        }
    }
}
