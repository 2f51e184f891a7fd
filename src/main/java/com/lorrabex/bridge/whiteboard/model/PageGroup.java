/*
 * Titled group of page entries plus a single entry, compared and hashed by pageKey alone.
 */
package com.lorrabex.bridge.whiteboard.model;

import android.text.TextUtils;

import java.util.List;

public class PageGroup {
	public String title;
	public String pageKey;
	public List<PageEntry> entries;
	public PageEntry entry;
	
	@Override
	public boolean equals(Object o) {
		try {
			PageGroup e = (PageGroup) o;
			// Groups with the same pageKey match whatever their title or entries; two null keys
			// also match.
			return TextUtils.equals(e.pageKey, this.pageKey);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Hashes pageKey alone so it agrees with equals.
		return java.util.Objects.hashCode(pageKey);
	}
}
