/*
 * The drawing tab, which reuses the whiteboard fragment's board logic inside its own layout and
 * adds a titled top bar.
 */
package com.lorrabex.bridge.fragment;

import com.lorrabex.bridge.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 画画 tab：顶栏下的画板，画板逻辑在 whiteboard.fragment.WhiteBoardFragment。
 */
public class WhiteBoardFragment extends com.lorrabex.bridge.whiteboard.fragment.WhiteBoardFragment {
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_white_board;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The parent's initViews runs first and wires the board buttons; only after that is the
        // top bar title set.
        topBar.setTitle("画画");
    }
}
