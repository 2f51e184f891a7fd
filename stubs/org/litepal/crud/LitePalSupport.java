// Stand-in for LitePal's LitePalSupport, the base class of stored entities; nothing here saves. Not the real library.
package org.litepal.crud;

public class LitePalSupport {
}
