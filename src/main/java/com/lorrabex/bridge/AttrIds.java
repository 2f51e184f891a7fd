/*
 * Holds two fixed int arrays of attribute resource ids, grouped as custom and theme attributes.
 */
package com.lorrabex.bridge;

public final class AttrIds {
  public static final int[] customAttrs = {
      2130903437, 2130903438, 2130903594 
  };

  public static final int[] themeAttrs = {
      16842976, 16843049, 16843685, 2130903318 
  };
}
