/*
 * A mutable pair of a display title and an int rawId, both set in the constructor and replaceable
 * through setters. The class and its accessors are final, so none can be overridden.
 */
package com.lorrabex.bridge.entity;

public final class VideoInfo {
    private int rawId;
    private String title;

    public VideoInfo(String title, int rawId) {
        this.title = title;
        this.rawId = rawId;
    }

    public final int getRawId() {
        return this.rawId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
