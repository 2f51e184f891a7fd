/*
 * Label and key pair whose equality and hash depend on the label alone.
 */
package com.lorrabex.bridge.whiteboard.model;

import android.text.TextUtils;

public class PageEntry {
	public String label;
	public String key;

	public PageEntry(String label, String key, long value) {
		this.key = key;
		this.label = label;
	}
	
	public PageEntry() {
		
	}
	
	@Override
	public boolean equals(Object o) {
		// A non-PageEntry argument fails the cast, and equality then falls back to identity;
		// entries with equal labels match even when their keys differ.
		try {
			PageEntry e = (PageEntry) o;
			return TextUtils.equals(this.label, e.label);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Hashes only the label so it agrees with equals; a null label hashes to 0.
		return java.util.Objects.hashCode(label);
	}
}
