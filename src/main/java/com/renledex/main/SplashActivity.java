/*
 * Start screen that gates FYMainActivity behind the permissions in PermissionList. If all of them
 * are already held, it opens the main screen at once; otherwise it asks through EasyPermissions
 * and goes on only when every one is granted. A denial closes the splash, and back presses are
 * ignored while it waits.
 */
package com.renledex.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import unnamed.PermissionList;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission verification
        if (!EasyPermissions.hasPermissions(this, PermissionList.permissions)) {
            // Request code 100 is passed back to the callbacks below, which do not check it.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 100, PermissionList.permissions)
                    .setMessage(R.string.permission_ask)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel)
                    .setTheme(R.style.BottomDialog).build());
        } else {
            startMain();
        }
    }

    private void startMain() {
        startActivity(new Intent(this, FYMainActivity.class));
        // finish removes the splash, so backing out of the main screen does not return here.
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // perms may hold only part of the requested set, so the full list is checked again and
        // only a complete grant opens the main screen.
        if (EasyPermissions.hasPermissions(this, PermissionList.permissions)) {
            startMain();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial ends the splash without opening the main screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }
}
