// Stand-in for pub.devrel.easypermissions.PermissionRequest (easypermissions, not served here):
// a permission request (activity, request code, permissions) with the texts and theme of its
// rationale dialog.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Builder values are copied into package-private final fields, with the permission array cloned.
 * The button texts default to the platform OK and Cancel strings, while message and theme stay 0
 * unless set.
 */
public final class PermissionRequest {

    final Activity activity;
    final int requestCode;
    final String[] perms;
    final int message;
    final int positiveButton;
    final int negativeButton;
    final int theme;

    private PermissionRequest(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        perms = builder.perms.clone();
        message = builder.message;
        positiveButton = builder.positiveButton;
        negativeButton = builder.negativeButton;
        theme = builder.theme;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private int message;
        private int positiveButton = android.R.string.ok;
        private int negativeButton = android.R.string.cancel;
        private int theme;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setMessage(@StringRes int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setNegativeButton(@StringRes int negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
