/*
 * Shows ModelVideoList items handed over by the launching intent in a two-column staggered grid.
 * The search field gets focus and text listeners that hold this activity. The activity is also the
 * adapter's item-click listener. videoList starts as an empty list in the constructor, so the
 * adapter still gets a list when the intent has no extras.
 */
package com.norvalia.statusapp.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvalia.statusapp.model.ModelVideoList;
import com.statusmaker.vidx.R;

import app.player.listeners.SearchFocusListener;
import app.player.listeners.SearchTextWatcher;
import app.video.adapter.SearchAdapter;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchAdapter.OnSearchItemClickListener {
    public RecyclerView trendingRecycler;
    public EditText searchInput;
    public ImageView backButton;
    public TextView trendingLabel;
    public StaggeredGridLayoutManager layoutManager;
    public SearchAdapter adapter;

    /**
     * The list given to the adapter; it is replaced as a whole when the intent has extras.
     */
    public ArrayList<ModelVideoList> videoList;

    public SearchActivity() {
        new ArrayList<>();
        videoList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        trendingRecycler= findViewById(R.id.recycler_trending);
        searchInput= findViewById(R.id.et_search);
        backButton= findViewById(R.id.ib_back);
        trendingLabel= findViewById(R.id.text_trending);

        Bundle params = new Bundle();
        params.putString("screen_name", "Search Screen");
        params.putString("full_text", "Search video from all videos screen opened");

        if (getIntent().getExtras()!=null){
            // Unchecked cast; if there are extras but no "videoList" key, this returns null and
            // the adapter receives null.
            videoList = (ArrayList<ModelVideoList>) getIntent().getSerializableExtra("videoList");
        }

        // Two vertical spans: items of different heights are packed into two columns instead of
        // aligned rows.
        layoutManager= new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        trendingRecycler.setLayoutManager(layoutManager);

        // This activity is passed twice, and the second time it serves as the
        // OnSearchItemClickListener it implements.
        adapter = new SearchAdapter(videoList,this,this);
        trendingRecycler.setAdapter(adapter);

        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    public void refreshResults(){


    }
}
