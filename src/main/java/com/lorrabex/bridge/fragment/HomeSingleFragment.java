/*
 * Shows one row of image resource ids in a two-column vertical staggered grid; the "tag" argument
 * picks the row. In select mode, a tap posts a SelectImgEvent with the tapped resource id on the
 * default EventBus. Otherwise the tapped position is stored in selectedIndex. The first such tap
 * calls onAdClosed directly, and later taps call showAd. onAdClosed opens WhiteBoardFragment with
 * the stored image id.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.ads.BaseAdFragment;
import com.lorrabex.bridge.adapter.ImageAdapter;
import com.lorrabex.bridge.entity.SelectImgEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

public class HomeSingleFragment extends BaseAdFragment {

  @BindView(R.id.list)
  RecyclerView list;

  private ImageAdapter adapter;

  /**
   * Lets the first non-select tap skip the ad; after that every tap goes through showAd.
   */
  private boolean firstSelect = true;

  /**
   * Row lengths are 7, 6, 6, 4, 6 and 12, so tag must be 0 to 5 or initViews throws
   * ArrayIndexOutOfBoundsException.
   */
  private Integer[][] imageGroups = new Integer[][] {
          //水果
          {
                  R.mipmap.shuiguo0,
                  R.mipmap.shuiguo1,
                  R.mipmap.shuiguo2,
                  R.mipmap.shuiguo3,
                  R.mipmap.shuiguo4,
                  R.mipmap.shuiguo5,
                  R.mipmap.shuiguo6,
          },
          //动物
          {
                  R.mipmap.dongwu0,
                  R.mipmap.dongwu1,
                  R.mipmap.dongwu2,
                  R.mipmap.dongwu3,
                  R.mipmap.dongwu4,
                  R.mipmap.dongwu5,
          },
          //植物
          {
                  R.mipmap.zhiwu0,
                  R.mipmap.zhiwu1,
                  R.mipmap.zhiwu2,
                  R.mipmap.zhiwu3,
                  R.mipmap.zhiwu4,
                  R.mipmap.zhiwu5,
          },
          //图形
          {
                  R.mipmap.graph0,
                  R.mipmap.graph1,
                  R.mipmap.graph2,
                  R.mipmap.graph3,
          },
          //人物
          {
                  R.mipmap.renwu0,
                  R.mipmap.renwu1,
                  R.mipmap.renwu2,
                  R.mipmap.renwu3,
                  R.mipmap.renwu4,
                  R.mipmap.renwu5,
          },
          //其他
          {
                  R.mipmap.qita0,
                  R.mipmap.qita1,
                  R.mipmap.qita2,
                  R.mipmap.qita3,
                  R.mipmap.qita4,
                  R.mipmap.qita5,
                  R.mipmap.qita6,
                  R.mipmap.qita7,
                  R.mipmap.qita8,
                  R.mipmap.qita9,
                  R.mipmap.qita10,
                  R.mipmap.qita11,
          },
  };

  /**
   * Carries the tapped position from the click handler to showWhiteBoard across the ad step.
   */
  private int selectedIndex;

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_single;
  }

  private boolean selectMode = false;
  @Override protected void initViews() {
    // getArguments() must be non-null here; missing keys default to false and 0, which gives
    // non-select mode and the first row.
    selectMode = getArguments().getBoolean("isSelect", false);
    int tag = getArguments().getInt("tag", 0);

    // Arrays.asList wraps the chosen row as a fixed-size list of Integer resource ids.
    adapter = new ImageAdapter(Arrays.asList(imageGroups[tag]));
    adapter.setOnItemClickListener(new OnItemClickListener() {

      @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (selectMode) {
          // The outer field is named explicitly because the callback parameter also called adapter
          // shadows it.
          EventBus.getDefault().post(new SelectImgEvent(HomeSingleFragment.this.adapter.getItem(position)));
          return;
        }
        selectedIndex = position;
        // Example: the first tap at position 2 stores 2, clears firstSelect and opens the board at
        // once. A second tap at position 4 stores 4 and calls showAd.
        if (firstSelect) {
            firstSelect = false;
            onAdClosed();
        } else {
            showAd();
        }
      }
    });
    list.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
    list.setAdapter(adapter);
  }

  @Override
  protected void onAdClosed() {
    // Posting defers the launch to the list's message queue, so it runs on the UI thread after the
    // current call returns.
    list.post(() -> {
        showWhiteBoard();
    });
  }

  private void showWhiteBoard() {
    // getItem returns the Integer resource id at selectedIndex, unboxed to int here.
    int id = adapter.getItem(selectedIndex);
    com.lorrabex.bridge.whiteboard.fragment.WhiteBoardFragment.start(getActivity(), id);
  }
}
