/*
 * Starts the launcher activity, idles the looper and prints its view tree through print. If the
 * grant property is set, it may press the positive button of a showing AlertDialog, then answers
 * the last permission request with a single answer for all permissions. It then prints the first
 * started activity whose intent names a component. print lays out the decor view at a fixed
 * 1080x1920 size before walking it, and it prints any showing dialog after the activity.
 */
package com.renledex.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric the way the launcher does: the manifest's Application, then its
 * launcher activity, and prints what the screen shows (the open activity, then each visible view's
 * id, class and text). Not part of the test suite; the README names the command.
 * With -Dgrant=yes or -Dgrant=no it answers the splash's permission request and prints the next
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launch intent comes from the manifest's launcher entry, so the class started is
        // whatever the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print(activity);

        String grant = System.getProperty("grant");
        Dialog rationale = ShadowDialog.getLatestDialog();
        // Only a showing support AlertDialog is pressed; any other dialog, or none, leaves the
        // request as it stands.
        if (grant != null && rationale instanceof android.support.v7.app.AlertDialog && rationale.isShowing()) {
            System.out.println("-- Confirm pressed on the permission dialog");
            ((android.support.v7.app.AlertDialog) rationale).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the click's handler run before the last requested permission is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Null when the activity never asked for a permission.
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Without the property, or without a request, the run ends after the first screen.
        if (grant == null || asked == null) {
            return;
        }
        // Every permission gets the same answer: "yes" grants all of them, and any other value
        // denies all of them.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = "yes".equals(grant) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if ("yes".equals(grant)) {
            // The grant is also recorded on the application, so later permission checks agree with
            // the result delivered below.
            shadowOf(app).grantPermissions(asked);
        }
        System.out.println("-- permissions answered: " + grant);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component are skipped; only one that names an activity class can be
        // built and printed.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Activity " + activity.getClass().getName() + (activity.isFinishing() ? " closed" : " stays"));
            return;
        }
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(nextClass, next).setup().get());
    }

    static void print(Activity activity) {
        // Pending main-looper work runs first, so views filled by posted tasks show their content.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        // Exact specs give every view a real size, and views without a size are still printed if
        // visible.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTree(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + dialog.getClass().getName());
            printTree(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void printTree(View view, String indent) {
        // A view that is INVISIBLE or GONE hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Only ids above 0x7f000000, the app package's resource range, are looked up by name;
        // other ids print no name.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append('#').append(view.getResources().getResourceEntryName(view.getId())).append(' ');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append("\" ");
        }
        // A view is printed only if it has a named id or text, but its children are still walked.
        if (line.length() > 0) {
            System.out.println(indent + line + "(" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list in tree order.
                printTree(group.getChildAt(i), indent);
            }
        }
    }
}
