package lib.media.picker;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions on behalf of a fragment, showing the reason first, and calls back
 * once all of them are granted.
 */
public class PermissionRequester {
    public interface Callback {
        void onGranted();
    }

    public static void request(Fragment fragment, String reason, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        Toast.makeText(fragment.requireContext(), reason, Toast.LENGTH_LONG).show();
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        request.permissions = permissions;
        fragment.getChildFragmentManager().beginTransaction().add(request, "permission_request").commitNow();
    }

    /**
     * Headless fragment that makes the request and removes itself on the answer. Recreated by the
     * system it has no callback and just goes away.
     */
    public static class RequestFragment extends Fragment {
        Callback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && callback != null) {
                callback.onGranted();
            }
        }
    }
}
