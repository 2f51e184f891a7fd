/*
 * Wraps a single int image resource ID that can be read or replaced after creation. The
 * no-argument constructor routes through the masked constructor with mask 1, so the ID defaults to
 * 0.
 */
package com.lorrabex.bridge.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 选择桥形图
 */
public final class SelectImgEvent {
    private int imgResId;

    public final int getImgResId() {
        return this.imgResId;
    }

    public final void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public SelectImgEvent(int imgResId) {
        this.imgResId = imgResId;
    }

    // 默认参数构造：mask 第 1 位置位时 imgResId 取默认值 0
    public SelectImgEvent(int imgResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : imgResId);
    }

    public SelectImgEvent() {
        this(0, 1, null);
    }
}
