/*
 * Shows the category list received in the serializable extra categoryList and opens
 * CategoryDataActivity for the chosen entry. The entry is passed under categoryObject, the key
 * that activity reads. A vertical LinearLayoutManager and a CategoryAdapter are attached only when
 * the list is non-null and non-empty, so a missing or empty extra leaves only the banner and the
 * back button.
 */
package com.norvalia.statusapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.statusapp.model.VideoCategoryData;
import com.statusmaker.vidx.R;

import app.ads.AdManager;
import app.video.adapter.CategoryAdapter;

import java.util.ArrayList;

public class CategoryListActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {

    public static CategoryListActivity instance;
    public RecyclerView categoryList;
    public CategoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<VideoCategoryData> categories = new ArrayList<>();
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        categoryList = findViewById(R.id.rv_category_list);
        backButton = findViewById(R.id.ib_back);

        AdManager.getInstance().renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));

        // Stored statically before the adapter is built; the adapter receives it as its context.
        instance = CategoryListActivity.this;

        Bundle params = new Bundle();
        params.putString("screen_name", "Category List Screen");
        params.putString("full_text", "List of categories screen opened");

        if (getIntent() != null) {
            // The extra must be an ArrayList, or this cast throws ClassCastException; its elements
            // are not checked here.
            categories = (ArrayList<VideoCategoryData>) getIntent().getSerializableExtra("categoryList");
        }

        if (categories != null && categories.size() > 0) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            categoryList.setLayoutManager(layoutManager);
            adapter = new CategoryAdapter(instance, categories, this);
            categoryList.setAdapter(adapter);
        }

        // The on-screen back button runs the same back handling as the system back action.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCategorySelected(VideoCategoryData category) {
        startActivity(new Intent(this, CategoryDataActivity.class).putExtra("categoryObject", category));
    }
}
