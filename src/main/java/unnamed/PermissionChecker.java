/*
 * Reports whether the given permission is granted to this app's own process id and uid.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class PermissionChecker {

    public static boolean hasPermission(Context context, String perm) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(perm, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }
}
