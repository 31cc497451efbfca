/*
 * Stand-in for QMUI arch's init entry (com.qmuiteam:arch is not served): d keeps the application.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    private static Application application;

    public static void d(Application app) {
        application = app;
    }
}
