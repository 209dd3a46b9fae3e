package de.minenor.picallycalendar.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces grid cells so every column ends up the same width. There is no gap at the outer left and
 * right edges and none above the first row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpacing;
    private int spanCount;

    public DividerItemDecoration(int itemSpacing, int spanCount) {
        this.itemSpacing = itemSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1000, itemSpacing 20 and spanCount 3 give (1000 - 40) / 3 = 320 px per
        // cell.
        int widthPerGrid = (int) ((parent.getWidth()
                - (float) itemSpacing * (spanCount - 1)
        ) / spanCount);
        // Each cell's slot is width / spanCount, 333 in the example. So 13 px of every slot is
        // handed out as offset.
        int escapedSpace = parent.getWidth() / spanCount - widthPerGrid;

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        boolean first = (position < (spanCount));
        if (first) {
            //We are at the first row
            outRect.top = 0;
        } else {
            //We are at any row that comes next, we add space of itemSpacing size
            outRect.top = itemSpacing;
        }
        // With spanCount 1 every item is both left and right, and the left branch wins.
        boolean left = position % spanCount == 0;
        boolean right = (position + 1) % spanCount == 0;
        if (left) {
            //The item is on the very left
            outRect.left = 0;
            outRect.right = escapedSpace;
        } else if (right) {
            //The item is on the very right
            outRect.right = 0;
            outRect.left = escapedSpace;
        } else {
            if (position % spanCount == 1) {
                //We are at the second item of the row
                // With the example numbers this is 20 - 13 = 7. The gap to the left-edge item is
                // then 13 + 7 = 20.
                outRect.left = itemSpacing - escapedSpace;
                if ((position + 2) % spanCount == 0) {
                    //If the next item will be the last of the row, we do not add halfed-spacing
                    outRect.right = itemSpacing - escapedSpace;
                } else {
                    //If the next item will NOT be the last of the row, we do DO add halfed-spacing
                    outRect.right = itemSpacing / 2;
                }
            } else if ((position + 2) % spanCount == 0) {
                //We are at the second to last item of the row
                outRect.left = itemSpacing / 2;
                outRect.right = itemSpacing - escapedSpace;
            } else {
                //We are at any position between these edges
                outRect.left = itemSpacing / 2;
                outRect.right = itemSpacing / 2;
            }
        }
        outRect.bottom = 0;
    }
}
