/*
 * Lets the user pick a background from seven bundled images shown in a two-column staggered grid,
 * with a banner ad area. start opens it for a result with request code 102; tapping an image
 * returns its drawable id under "imgResId" with RESULT_OK and closes the screen, while Back closes
 * it with no data, so the caller sees RESULT_CANCELED.
 */
package com.lorrabex.bridge.activty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.adapter.BgImageAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

public class SelectBgActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private BgImageAdapter adapter;
    /**
     * Drawable ids are boxed as Integer so Arrays.asList yields the List<Integer> the adapter
     * takes.
     */
    private Integer[] imageResIds = {R.mipmap.fs0, R.mipmap.fs1, R.mipmap.fs2, R.mipmap.fs3, R.mipmap.fs4, R.mipmap.fs5, R.mipmap.fs6};

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectBgActivity.class);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bg;
    }

    @Override
    protected void initData() {
        topBar.setTitle("选择背景");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        adapter = new BgImageAdapter(Arrays.asList(imageResIds));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // getItem returns the tapped Integer id, e.g. position 2 returns R.mipmap.fs2.
                intent.putExtra("imgResId", adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The staggered layout lets images of different heights sit in two columns without forcing
        // equal row heights.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        showRewardAndBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }
}
