/*
 * Lets the user pick one of five bundled material images from a two-column grid, with a banner ad
 * area. start opens it for a result with request code 103; a tap returns the image's drawable id
 * under "imgResId" with RESULT_OK and closes the screen, and Back closes it without data, so the
 * caller sees RESULT_CANCELED.
 */
package com.lorrabex.bridge.activty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.adapter.ImageAdapter2;
import com.lorrabex.bridge.decoration.GridSpacingDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

public class SelectImgActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ImageAdapter2 adapter;
    /**
     * Boxed Integer ids so Arrays.asList produces the List<Integer> the adapter takes.
     */
    private Integer[] imageResIds = {R.mipmap.ic_a1, R.mipmap.ic_a2, R.mipmap.ic_a3, R.mipmap.ic_a4, R.mipmap.ic_a5};

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectImgActivity.class);
        activity.startActivityForResult(intent, 103);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_img;
    }

    @Override
    protected void initData() {
        topBar.setTitle("选择素材");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        adapter = new ImageAdapter2(Arrays.asList(imageResIds));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Puts the tapped drawable id in the result: position 0 returns R.mipmap.ic_a1,
                // position 4 returns R.mipmap.ic_a5.
                intent.putExtra("imgResId", adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The decoration is given the same span count of 2 as the layout manager, plus two 10 dp
        // gaps converted to pixels for the current screen density.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        list.setAdapter(adapter);
        showRewardAndBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }
}
