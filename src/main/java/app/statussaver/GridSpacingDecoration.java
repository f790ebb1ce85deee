/*
 * Sets each tile's insets in a two-column grid from one spacing value; the constructor keeps only
 * that value.
 */
package app.statussaver;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing2, boolean includeEdge) {
        this.spacing = spacing2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder != null ? holder.getAdapterPosition() : -1;
        int column = position % 2;
        // With spacing 30, column 0 gets left 30 and right 15, and column 1 gets left 15 and right
        // 30, so the outer edges get 30 and the middle gap gets 15 plus 15.
        outRect.left = this.spacing - ((this.spacing * column) / 2);
        outRect.right = ((column + 1) * this.spacing) / 2;
        // Positions 0 and 1 form the first row, the only tiles given top spacing.
        if (position < 2) {
            outRect.top = this.spacing;
        }
        outRect.bottom = this.spacing;
    }
}
