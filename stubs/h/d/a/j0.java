/*
 * Stand-in for the permission library's check that HomeFrament calls (not served): f tells
 * whether a permission is granted; MANAGE_EXTERNAL_STORAGE also counts as granted when the app is
 * the external storage manager (API 30 and up): the app-op that Environment.isExternalStorageManager
 * reads, asked for this app's own package.
 */
package h.d.a;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;

public final class j0 {
    public static boolean f(Context context, String permission) {
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                && Build.VERSION.SDK_INT >= 30 && context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
