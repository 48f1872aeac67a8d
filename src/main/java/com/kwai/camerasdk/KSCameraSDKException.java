/*
 * Defines an unchecked exception family for the camera SDK: one abstract base that only carries a
 * message, and nested subclasses that each build a fixed or prefixed message, so callers can catch
 * either the base or a specific case.
 */
package com.kwai.camerasdk;

/**
 * Extends RuntimeException, so no throws clauses are needed and callers are not forced to catch
 * it.
 */
public abstract class KSCameraSDKException extends RuntimeException {

    public KSCameraSDKException(String detailMessage) {
        super(detailMessage);
    }


    /**
     * Inside this file the simple name IllegalStateException means this nested class, not
     * java.lang.IllegalStateException, so code elsewhere has to qualify which one it means.
     */
    public static class IllegalStateException extends KSCameraSDKException {

        public IllegalStateException() {
            super("IllegalStateException");
        }

        public IllegalStateException(String state) {
            // For example, the state "closed" gives the message "IllegalStateException: closed".
            super("IllegalStateException: " + state);
        }
    }

    public static class NoPermissionException extends KSCameraSDKException {

        public NoPermissionException() {
            super("No Permission");
        }

    }

    public static class InvalidActivityException extends KSCameraSDKException {

        public InvalidActivityException() {
            super("Invalid Activity");
        }

    }

    public static class SetCaptureRequestFailedException extends KSCameraSDKException {

        public SetCaptureRequestFailedException(String state) {
            super("SetCaptureRequest failed: " + state);
        }

    }

    public static class CreateCaptureRequestFailedException extends KSCameraSDKException {

        public CreateCaptureRequestFailedException(String state) {
            super("CreateCaptureRequest failed: " + state);
        }

    }

    public static class InvalidDataException extends KSCameraSDKException {

        /**
         * Protected, so only subclasses or same-package code can create it; its message is null.
         */
        protected InvalidDataException() {
            super(null);
        }
    }
}
