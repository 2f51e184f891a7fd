/*
 * Fills fourteen view fields of the WhiteBoardFragment in this package from the inflated layout.
 * These are the sketch view, a content container, a control layout, nine image buttons, the top
 * bar and a GridView. Each lookup throws if its id is missing or the view has the wrong type. No
 * listeners are attached here, so the fragment must wire its own clicks. unbind is empty, so the
 * references outlive the view unless the fragment clears them.
 */
package com.lorrabex.bridge.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.whiteboard.view.SketchView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WhiteBoardFragment_ViewBinding implements Unbinder {

  public WhiteBoardFragment_ViewBinding(WhiteBoardFragment whiteBoardFragment, View view) {
    // Cast to SketchView, so the layout's sketch_view must be that class or a subclass.
    whiteBoardFragment.mSketchView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.sketch_view, "field 'mSketchView'", SketchView.class);
    // drawContentView and controlLayout use findRequiredView without a type, so any View works and
    // no cast is checked.
    whiteBoardFragment.drawContentView = butterknife.internal.Utils.findRequiredView(view, R.id.contentView, "field 'drawContentView'");
    whiteBoardFragment.controlLayout = butterknife.internal.Utils.findRequiredView(view, R.id.controlLayout, "field 'controlLayout'");
    // The nine buttons from btn_stroke to btn_drag are all bound as ImageView.
    whiteBoardFragment.btn_stroke = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_stroke, "field 'btn_stroke'", ImageView.class);
    whiteBoardFragment.btn_eraser = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_eraser, "field 'btn_eraser'", ImageView.class);
    whiteBoardFragment.btn_undo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_undo, "field 'btn_undo'", ImageView.class);
    whiteBoardFragment.btn_redo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_redo, "field 'btn_redo'", ImageView.class);
    whiteBoardFragment.btn_photo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_photo, "field 'btn_photo'", ImageView.class);
    whiteBoardFragment.btn_background = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_background, "field 'btn_background'", ImageView.class);
    whiteBoardFragment.btn_save = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btn_save'", ImageView.class);
    whiteBoardFragment.btn_empty = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_empty, "field 'btn_empty'", ImageView.class);
    whiteBoardFragment.btn_drag = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_drag, "field 'btn_drag'", ImageView.class);
    whiteBoardFragment.topBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // sketch_data_gv must be a GridView; a RecyclerView or other type would throw here.
    whiteBoardFragment.sketchGV = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.sketch_data_gv, "field 'sketchGV'", GridView.class);
  }

  /**
   * Empty, so none of the fourteen fields are nulled when the binding is released.
   */
  @Override public void unbind() {
  }
}
