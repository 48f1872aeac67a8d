// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.utils.SensorUtils: the device is upright (sensor orientation 90),
// sensor updates are accepted.
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.utils.SensorUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link SensorUtils}'s native methods.
 */
@Implements(SensorUtils.class)
public class ShadowSensorUtils {

    @Implementation
    protected int nativeGetSensorOrientation90(long dan) {
        return 90;
    }

    @Implementation
    protected void nativeSensorUpdateOrientation(long dan, float ax, float ay, float az) {
    }

    @Implementation
    protected void nativeSensorUpdateAcceleration(long dan, float accelerationX, float accelerationY, float accelerationZ) {
    }

    @Implementation
    protected void nativeSensorUpdateRotationRate(long dan, float rotationRateX, float rotationRateY, float rotationRateZ) {
    }

    @Implementation
    protected void nativeSensorUpdateQuaternion(long dan, float quaternionX, float quaternionY, float quaternionZ, float quaternionW) {
    }

    @Implementation
    protected void nativeSensorUpdateRotation(long dan, float rotationX, float rotationY, float rotationZ) {
    }
}
