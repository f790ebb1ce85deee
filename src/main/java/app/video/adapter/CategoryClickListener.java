/*
 * Handles a tap on a category row: it ignores the row bound at position 0 and otherwise hands the
 * category at the holder's current adapter position to the adapter's listener.
 */
package app.video.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int position, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoryAdapter;
        this.position = position;
        this.holder = categoryViewHolder;
    }

    public final CategoryAdapter.CategoryViewHolder holder;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks on the item bound at position 0 are ignored.
        if (this.position == 0) {
            return;
        }
        CategoryAdapter categoryAdapter = this.adapter;
        CategoryAdapter.OnCategoryClickListener onCategoryClickListener = categoryAdapter.listener;
        // The position-0 test uses the position captured at bind time, while the item passed on is
        // looked up by the holder's position at tap time; NO_POSITION means the row is not placed
        // yet, so the tap is dropped.
        if (onCategoryClickListener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            onCategoryClickListener.onCategorySelected(categoryAdapter.categories.get(this.holder.getAdapterPosition()));
        }
    }
}
