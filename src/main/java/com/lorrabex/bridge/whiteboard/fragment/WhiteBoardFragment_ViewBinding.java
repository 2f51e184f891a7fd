/*
 * Wires a WhiteBoardFragment's fields to the views of its inflated layout. The constructor looks
 * up each view by resource id under source and stores it in the matching target field, casting it
 * where a concrete type is needed. It must run after the layout is inflated, and the fragment's
 * view fields can be used only once it returns.
 */
package com.lorrabex.bridge.whiteboard.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.bridge.R;
import com.lorrabex.bridge.whiteboard.view.SketchView;

public class WhiteBoardFragment_ViewBinding implements Unbinder {
  /**
   * source must be the root of the inflated layout. Each findRequired call throws if its id is not
   * found there, so a layout missing any of these views fails at bind time rather than at first
   * use. The quoted strings name the field in that error message.
   */
  public WhiteBoardFragment_ViewBinding(WhiteBoardFragment target, View source) {
    target.mSketchView = Utils.findRequiredViewAsType(source, R.id.sketch_view, "field 'mSketchView'", SketchView.class);
    // drawContentView and controlLayout keep the plain View type, so no cast is checked for them.
    target.drawContentView = Utils.findRequiredView(source, R.id.contentView, "field 'drawContentView'");
    target.controlLayout = Utils.findRequiredView(source, R.id.controlLayout, "field 'controlLayout'");
    target.btn_stroke = Utils.findRequiredViewAsType(source, R.id.btn_stroke, "field 'btn_stroke'", ImageView.class);
    target.btn_eraser = Utils.findRequiredViewAsType(source, R.id.btn_eraser, "field 'btn_eraser'", ImageView.class);
    target.btn_undo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'btn_undo'", ImageView.class);
    target.btn_redo = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'btn_redo'", ImageView.class);
    target.btn_photo = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btn_photo'", ImageView.class);
    target.btn_background = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btn_background'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ImageView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", ImageView.class);
    target.btn_drag = Utils.findRequiredViewAsType(source, R.id.btn_drag, "field 'btn_drag'", ImageView.class);
    target.sketchGV = Utils.findRequiredViewAsType(source, R.id.sketch_data_gv, "field 'sketchGV'", GridView.class);
  }

  @Override
  public void unbind() {
  }
}
