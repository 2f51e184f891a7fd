/*
 * Record for a product's name and image path, stored through LitePal. The four-argument
 * constructor replaces the name with "" when bit 1 of the mask is set and the image path with ""
 * when bit 2 is set.
 */
package com.lorrabex.bridge.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class MyProduct extends LitePalSupport {

private String imgPath;
private String name;

public MyProduct() {
// Mask 3 sets both bits, so a product built this way starts with two empty strings instead of
// nulls.
this(null, null, 3, null);
}

public MyProduct(String name, String imgPath) {
super();
this.name = name;
this.imgPath = imgPath;
}

// mask 中置位的参数使用空字符串
public MyProduct(String name, String imgPath, int mask, DefaultConstructorMarker marker) {
// Example: mask 2 keeps the given name and sets imgPath to "".
this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : imgPath);
}

public final String getImgPath() {
return this.imgPath;
}

public final String getName() {
return this.name;
}

public final void setImgPath(String imgPath) {
this.imgPath = imgPath;
}

public final void setName(String name) {
this.name = name;
}
}
