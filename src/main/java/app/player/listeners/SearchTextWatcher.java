/*
 * Keeps the search screen in step with its input field. An empty query shows the trending label,
 * any other text hides it. When an adapter exists, the adapter's filter runs with the current
 * query. The text comes from the activity's searchInput field, not from the callback arguments.
 */
package app.player.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norvalia.statusapp.Activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    //region Constructors

    public SearchTextWatcher(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty means length zero; whitespace counts as text and hides the label.
        if (this.activity.searchInput.getText().toString().length() == 0) {
            this.activity.trendingLabel.setVisibility(View.VISIBLE);
        } else {
            this.activity.trendingLabel.setVisibility(View.GONE);
        }
        // The adapter may not be set yet, so filtering is skipped until it exists.
        if (this.activity.adapter != null) {
            this.activity.adapter.getFilter().filter(this.activity.searchInput.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This repeats the work of onTextChanged, so each edit runs the filter twice with the same
        // text.
        if (this.activity.searchInput.getText().toString().length() == 0) {
            this.activity.trendingLabel.setVisibility(View.VISIBLE);
        } else {
            this.activity.trendingLabel.setVisibility(View.GONE);
        }
        if (this.activity.adapter != null) {
            this.activity.adapter.getFilter().filter(this.activity.searchInput.getText().toString());
        }
    }
}
