/*
 * Adds even gaps between the columns of a grid of equal-width cells, plus a top gap on every row
 * after the first. The column is worked out from the adapter position alone.
 */
package com.lorrabex.bridge.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int spanCount;

  private int spacing;

  private int topSpacing;

  public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
    this.spanCount = spanCount;
    this.topSpacing = topSpacing;
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Assumes each item takes one span and items fill columns left to right. With spanCount 3,
    // position 7 lands in column 1.
    int column = position % spanCount;

    // Each column's left + right totals spacing*(spanCount-1)/spanCount, so cells stay equal. With
    // spacing 30 and spanCount 3, columns get (0,20), (10,10) and (20,0), so every inner gap is
    // 30.
    outRect.left = column * spacing / spanCount;
    outRect.right = spacing - (column + 1) * spacing / spanCount;

    // Positions below spanCount make up the first row, so they get no top offset.
    if (position >= spanCount) {
        outRect.top = topSpacing;
    }
  }
}
