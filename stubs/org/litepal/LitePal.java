// Stand-in for LitePal's entry point: initialize(Context) keeps the application context. Not the real library.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
