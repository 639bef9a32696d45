/*
 * Adds space above each RecyclerView item and half of it, rounded down, on each side. For example,
 * space 10 gives top 10, left 5 and right 5.
 */
package devote;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }
