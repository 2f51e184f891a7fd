/*
 * Mutable holder of a board's drawing state: lists of elements, tiles and pending elements, two
 * bitmap buffers, a tile cap and a mode.
 */
package com.lorrabex.bridge.whiteboard.model;

import android.graphics.Bitmap;

import com.lorrabex.bridge.whiteboard.view.SketchView;

import java.util.ArrayList;
import java.util.List;

public class BoardCanvas {
	public List<DrawElement> elements = new ArrayList<DrawElement>();
	public List<BitmapTile> tiles = new ArrayList<BitmapTile>();
	public List<DrawElement> pending = new ArrayList<DrawElement>();
	
	/**
	 * Both buffers start null until something assigns them.
	 */
	public Bitmap backBuffer = null;
	public Bitmap frontBuffer = null;
	
	public int maxTiles = 2;
	public int mode = SketchView.MODE_DRAW;
}
