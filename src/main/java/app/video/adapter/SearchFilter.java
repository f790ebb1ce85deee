/*
 * Filters the search adapter's videos by title. performFiltering builds the result from the full
 * list, and publishResults swaps that result into the adapter's shown list and redraws every row.
 */
package app.video.adapter;

import android.widget.Filter;

import com.norvalia.statusapp.model.ModelVideoList;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchFilter extends Filter {
    public final SearchAdapter searchAdapter;

    public SearchFilter(SearchAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
    }

    @Override // android.widget.Filter
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        // An empty query shows every video; otherwise keep titles containing the query, ignoring case.
        // This runs on a worker thread: the adapter's list changes only in publishResults.
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (query.isEmpty()) {
            filterResults.values = this.searchAdapter.videos;
        } else {
            ArrayList<ModelVideoList> arrayList = new ArrayList<>();
            Iterator<ModelVideoList> it = this.searchAdapter.videos.iterator();
            while (it.hasNext()) {
                ModelVideoList next = it.next();
                // Both sides are lowercased before contains, so the query "love" matches the title
                // "Lovely Day", and so does "LOVE".
                if (next.getTitle().toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(next);
                }
            }
            filterResults.values = arrayList;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The result replaces the list reference; for an empty query, that is the full list
        // itself, not a copy.
        this.searchAdapter.filteredVideos = (ArrayList) filterResults.values;
        // Rebinds every row, since the old and new lists are not compared.
        this.searchAdapter.notifyDataSetChanged();
    }
}
