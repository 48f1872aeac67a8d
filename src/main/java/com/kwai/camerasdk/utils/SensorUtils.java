/*
 * Feeds device motion readings to native code addressed by the daenerys handle. The constructor
 * registers this object for linear acceleration, gyroscope, rotation vector and gravity at
 * SENSOR_DELAY_NORMAL. onSensorChanged routes each event by sensor type to one native update,
 * converting gravity to g units and the rotation vector to a quaternion and Euler angles.
 * release() raises the disposed flag before unregistering, so events still arriving are dropped.
 * The display orientation angle is derived from a native value.
 */
package com.kwai.camerasdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.Keep;

import unnamed.CameraSdkLibLoader;
import unnamed.DisplayOrientationProvider;

@Keep
public class SensorUtils implements SensorEventListener, DisplayOrientationProvider {
    private static final float G = 9.81f;

    private long daenerys = 0;
    /**
     * volatile so the flag written by release() is seen by the thread delivering sensor events.
     */
    private volatile boolean disposed = false;

    private SensorManager sensorManager;

    private Sensor gyro_sensor_;
    private Sensor accelertion_sensor_;
    private Sensor gravity_sensor_;
    private Sensor rotation_sensor_;

    static {
        // Loads the native libraries when the class is initialized, before any native method can
        // run.
        CameraSdkLibLoader.loadLibraries();
    }

    public SensorUtils(Context context, long dan) {
        daenerys = dan;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null for a sensor the device lacks.
        accelertion_sensor_ = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        gyro_sensor_ = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        gravity_sensor_ = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        rotation_sensor_ = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        sensorManager.registerListener(this, accelertion_sensor_, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, gyro_sensor_, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, rotation_sensor_, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, gravity_sensor_, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void release() {
        disposed = true;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, gyro_sensor_);
            sensorManager.unregisterListener(this, accelertion_sensor_);
            sensorManager.unregisterListener(this, rotation_sensor_);
            sensorManager.unregisterListener(this, gravity_sensor_);
        }
    }

    @Override
    public int getDisplayOrientationAngle() {
        // For example, a native value of 90 gives 270, and 0 gives 360 rather than 0.
        return (360 - nativeGetSensorOrientation90(daenerys));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (disposed) return;
        if (event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Divides by G and flips the sign: a device lying flat face up reports about 9.81 on
            // z, giving az of about -1.
            float accelerationX = -event.values[0] / G;
            float accelerationY = -event.values[1] / G;
            float accelerationZ = -event.values[2] / G;
            nativeSensorUpdateOrientation(daenerys, accelerationX, accelerationY, accelerationZ);
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            nativeSensorUpdateRotationRate(daenerys, event.values[0], event.values[1], event.values[2]);
        } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            nativeSensorUpdateAcceleration(daenerys, event.values[0], event.values[1], event.values[2]);
        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float quaternion[] = new float[4];
            SensorManager.getQuaternionFromVector(quaternion, event.values);
            nativeSensorUpdateQuaternion(daenerys, quaternion[0], quaternion[1], quaternion[2], quaternion[3]);

            // A 16-element array yields a 4x4 row-major matrix, so indices 0, 4, 8, 9 and 10 are
            // R00, R10, R20, R21 and R22.
            float[] matrix = new float[16];
            SensorManager.getRotationMatrixFromVector(matrix, event.values);

            // Angles in radians, taken from the 4x4 rotation matrix
            float yaw = (float) Math.atan2(matrix[9], matrix[10]);
            float pitch;
            float cos_yaw = (float) Math.cos(yaw);
            float sin_yaw = (float) Math.sin(yaw);
            // R21 divided by sin(yaw) and R22 divided by cos(yaw) both equal cos(pitch), so either
            // gives the same pitch. The 0.01 threshold, reached near a yaw of plus or minus pi/2,
            // only avoids dividing by almost zero.
            if (Math.abs(cos_yaw) < 0.01f) {
                // cos_yaw is close to zero, so divide by sin_yaw instead
                pitch = (float) Math.atan2(-matrix[8], (matrix[9] / sin_yaw));
            } else {
                pitch = (float) Math.atan2(-matrix[8], (matrix[10] / cos_yaw));
            }
            float roll = (float) Math.atan2(matrix[4], matrix[0]);
            // Pitch is negated before it is passed on; yaw and roll are passed as computed.
            nativeSensorUpdateRotation(daenerys, yaw, -pitch, roll);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private native int nativeGetSensorOrientation90(long dan);

    private native void nativeSensorUpdateOrientation(long dan, float ax, float ay, float az);

    private native void nativeSensorUpdateAcceleration(long dan, float accelerationX, float accelerationY, float accelerationZ);

    private native void nativeSensorUpdateRotationRate(long dan, float rotationRateX, float rotationRateY, float rotationRateZ);

    private native void nativeSensorUpdateQuaternion(long dan, float quaternionX, float quaternionY, float quaternionZ, float quaternionW);

    private native void nativeSensorUpdateRotation(long dan, float rotationX, float rotationY, float rotationZ);
}
