// Stand-in for pub.devrel.easypermissions.EasyPermissions (easypermissions, not served here):
// checks the real permission state, shows the request's rationale dialog, asks the platform for
// the permissions and turns the platform's answer into granted / denied callbacks.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the rationale; confirming asks the platform for the permissions (the answer arrives in
     * the activity's onRequestPermissionsResult), declining reports them all as denied.
     */
    public static void requestPermissions(@NonNull final PermissionRequest request) {
        // Unlike the library, this always shows the rationale: it neither reports success at once
        // when all permissions are already held nor skips the dialog when no rationale is needed.
        final Activity activity = request.activity;
        AlertDialog.Builder builder = request.theme != 0
                ? new AlertDialog.Builder(activity, request.theme)
                : new AlertDialog.Builder(activity);
        if (request.message != 0) {
            builder.setMessage(request.message);
        }
        AlertDialog dialog = builder
                .setCancelable(false)
                .setPositiveButton(request.positiveButton, (d, which) ->
                        ActivityCompat.requestPermissions(activity, request.perms, request.requestCode))
                .setNegativeButton(request.negativeButton, (d, which) -> {
                    if (activity instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) activity).onPermissionsDenied(request.requestCode,
                                new ArrayList<>(Arrays.asList(request.perms)));
                    }
                })
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    /**
     * Calls onPermissionsGranted when every permission was granted, otherwise onPermissionsDenied
     * with the refused ones.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            // Only one callback runs here: a partial grant reaches just onPermissionsDenied, and
            // an empty request gives onPermissionsGranted with an empty list; the library reports
            // granted and denied ones separately.
            if (denied.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            } else {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
