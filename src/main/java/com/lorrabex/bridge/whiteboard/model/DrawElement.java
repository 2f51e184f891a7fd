/*
 * Mutable record for one drawn item: its kind, order, layer, stroke width, paints, path, text and
 * bounds.
 */
package com.lorrabex.bridge.whiteboard.model;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

public class DrawElement {
	public RectF bounds;
	public int order;
	public int kind;
	public int layer;
	public int strokeWidth;
	public TextPaint textPaint;
	public Paint paint;
    public Path path;
    public String text;
    
    /**
     * Only kind is set here, so bounds, paints, path and text stay null until assigned.
     */
    public DrawElement(int kind) {
    	this.kind = kind;
    }
}
