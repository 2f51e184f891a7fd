// Stand-in for QMUI's arch QMUISwipeBackActivityManager: the stand-in activities have no swipe-back, so init has nothing to track. Not the real library.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
