/*
 * Main screen made of four fragment pages in a pager that cannot be swiped, a tab segment linked
 * to that pager, and a banner ad container. initData runs in a fixed order: it builds the tabs,
 * then creates the pager and links it to the segment, then starts ads unless they are removed.
 * Activity results are passed on to every fragment attached to the support fragment manager.
 */
package com.lorrabex.bridge;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lorrabex.bridge.ads.AdConfig;
import com.lorrabex.bridge.ads.AdManager;
import com.lorrabex.bridge.ads.BaseAdActivity;
import com.lorrabex.bridge.base.BaseFragment;
import com.lorrabex.bridge.fragment.PictureEditorFragment;
import com.lorrabex.bridge.fragment.SettingFragment;
import com.lorrabex.bridge.fragment.Tab3Fragment;
import com.lorrabex.bridge.fragment.WhiteBoardFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Pages in display order, so position i must match the i-th tab added in initTabSegment:
     * board, picture editor, third tab, settings.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Applies the fade animations to the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added before initViewPager links the segment, and that call passes false so the
        // segment keeps these built tabs instead of taking titles from the adapter.
        initTabSegment();
        initViewPager();
        initBannerAd();
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new WhiteBoardFragment());
        fragments.add(new PictureEditorFragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new SettingFragment());
        //构造适配器
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        //设定适配器
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        //设定mTabSegment和viewpager联动
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // One builder is reused for all four tabs. Settings made before the first build carry
        // over, and each tab then sets only its drawables and text and repeats the
        // setDynamicChangeIconColor and skinChangeWithTintColor calls.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // A scale of 1.0 keeps the selected icon the same size as the unselected one.
        builder.setSelectedIconScale(1.0F);
        // The same 14sp size is used for normal and selected text, so a label does not change size
        // when its tab is selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 14), QMUIDisplayHelper.sp2px(this, 14));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("画画");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("桥梁diy");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("建桥大师");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);

        // Called once after all four tabs are added so the segment redraws with them.
        tabSegment.notifyDataChanged();



    }

    private void initBannerAd() {
        // When ads are removed, neither the full-screen ad load nor the banner is started.
        if (AdConfig.adsRemoved) return;
        AdManager adManager = AdManager.getInstance();
        // The shared AdManager is pointed at this activity before it loads, so the full-screen ad
        // is tied to this screen.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showRewardAndBanner(bannerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, whichever fragment started the request,
        // so each must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Serves the fragment instances from initViewPager by position, so getItem returns the same
     * objects each time and getCount is simply the list size, 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
