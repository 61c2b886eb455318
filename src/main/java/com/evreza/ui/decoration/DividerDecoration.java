/*
 * Draws grid dividers on the canvas below the items, inside each child's own bounds. No space is
 * reserved through item offsets, so each line covers the child's edge pixels instead of pushing
 * items apart. It expects a GridLayoutManager, and spanCount must equal the grid's span count.
 */
package com.evreza.ui.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 격자 목록의 구분선: 각 칸 아래에 가로선, 마지막 열이 아닌 칸 오른쪽에 세로선을 칸 안쪽에 그린다.
 * 한 줄 전체를 차지하는 항목(footer)에는 그리지 않는다.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable horizontal;
    private final Drawable vertical;
    private final int spanCount;

    public DividerDecoration(Drawable horizontal, Drawable vertical, int spanCount) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.spanCount = spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With any other layout manager the children carry other LayoutParams, and this cast
            // throws ClassCastException.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            // An item spanning the full row gets no lines.
            if (lp.getSpanSize() == spanCount) continue;
            // The horizontal line is as tall as the drawable's intrinsic height and sits flush
            // with the child's bottom edge. A drawable with no intrinsic height draws nothing
            // visible.
            horizontal.setBounds(child.getLeft(), child.getBottom() - horizontal.getIntrinsicHeight(), child.getRight(), child.getBottom());
            horizontal.draw(c);
            // With spanCount 3, span indexes 0 and 1 get a right-side line and index 2 gets none,
            // so the grid's outer right edge stays bare.
            if (lp.getSpanIndex() < spanCount - 1) {
                vertical.setBounds(child.getRight() - vertical.getIntrinsicWidth(), child.getTop(), child.getRight(), child.getBottom());
                vertical.draw(c);
            }
        }
    }
}
