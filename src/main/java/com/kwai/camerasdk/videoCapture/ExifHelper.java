/*
 * Copies a fixed set of EXIF tags from one ExifInterface into a file. readExif takes a snapshot of
 * the tags into an ExifInfo, writeExif sets each one back as a string, and saveExif chains the two
 * and writes the result to disk. Integer and double tags that are missing in the source read as -1
 * and are written back as that number in text, while string tags pass through as read.
 */
package com.kwai.camerasdk.videoCapture;

import android.media.ExifInterface;

import com.kwai.camerasdk.log.Log;

import java.io.IOException;
import java.io.Serializable;

public class ExifHelper {
    /**
     * Returns null for a null source. Otherwise it fills every field and uses -1 (or -1.0) as the
     * default for numeric tags that are absent.
     */
    public static ExifInfo readExif(ExifInterface exif) {
        if (exif == null) {
            return null;
        }

        ExifInfo info = new ExifInfo();

        info.mOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        info.mDatetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
        info.mMake = exif.getAttribute(ExifInterface.TAG_MAKE);
        info.mModel = exif.getAttribute(ExifInterface.TAG_MODEL);
        info.mFlash = exif.getAttributeInt(ExifInterface.TAG_FLASH, -1);
        info.mImageWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, -1);
        info.mImageLength = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, -1);
        info.mGpsLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        info.mGpsLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        info.mGpsLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        info.mGpsLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        info.mExposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
        info.mAperture = exif.getAttribute(ExifInterface.TAG_F_NUMBER);
        info.mIso = exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
        // The default -1f widens to -1.0 for getAttributeDouble, so a missing altitude reads as
        // -1.0.
        info.mGpsAltitude = exif.getAttributeDouble(ExifInterface.TAG_GPS_ALTITUDE, -1f);
        info.mGpsAltitudeRef = exif.getAttributeInt(ExifInterface.TAG_GPS_ALTITUDE_REF, -1);
        info.mGpsTimestamp = exif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
        info.mGpsDatestamp = exif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
        info.mWhiteBalance = exif.getAttributeInt(ExifInterface.TAG_WHITE_BALANCE, -1);
        info.mFocalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, -1.0);
        info.mGpsProcessingMethod = exif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

        return info;
    }

    /**
     * Does nothing if either argument is null. Numbers become strings through String.valueOf, so
     * an orientation read as -1 is written as "-1" and a focal length of 4.0 as "4.0".
     */
    public static void writeExif(ExifInterface exif, ExifInfo info) {
        if (exif == null || info == null) {
            return;
        }

        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(info.mOrientation));
        exif.setAttribute(ExifInterface.TAG_DATETIME, info.mDatetime);
        exif.setAttribute(ExifInterface.TAG_MAKE, info.mMake);
        exif.setAttribute(ExifInterface.TAG_MODEL, info.mModel);
        exif.setAttribute(ExifInterface.TAG_FLASH, String.valueOf(info.mFlash));
        exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(info.mImageWidth));
        exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(info.mImageLength));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, info.mGpsLatitude);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, info.mGpsLongitude);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, info.mGpsLatitudeRef);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, info.mGpsLongitudeRef);
        exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, info.mExposureTime);
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, info.mAperture);
        exif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, info.mIso);
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, String.valueOf(info.mGpsAltitude));
        exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, String.valueOf(info.mGpsAltitudeRef));
        exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, info.mGpsTimestamp);
        exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, info.mGpsDatestamp);
        exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, String.valueOf(info.mWhiteBalance));
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, String.valueOf(info.mFocalLength));
        exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, info.mGpsProcessingMethod);
    }

    /**
     * Opens the destination file's EXIF, copies the tags from exifSource and saves. A null
     * exifSource makes readExif return null, so writeExif copies nothing and the destination's own
     * attributes are saved unchanged. An IOException from opening or saving is printed and not
     * rethrown, so the caller cannot tell that the save failed.
     */
    public static void saveExif(String outputFileName, ExifInterface exifSource) {
        try {
            ExifInterface exifDest = new ExifInterface(outputFileName);
            ExifHelper.writeExif(exifDest, ExifHelper.readExif(exifSource));
            Log.d("ExifHelper", "saveExif : " + exifDest.toString());

            exifDest.saveAttributes();
        } catch ( IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializable holder for the tag values. Its fields are private, and only ExifHelper's static
     * methods read or write them.
     */
    public final static class ExifInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private int mOrientation;
        private String mDatetime;
        private String mMake;
        private String mModel;
        private int mFlash;
        private int mImageWidth;
        private int mImageLength;
        private String mGpsLatitude;
        private String mGpsLongitude;
        private String mGpsLatitudeRef;
        private String mGpsLongitudeRef;
        private String mExposureTime;
        private String mAperture;
        private String mIso;
        private double mGpsAltitude;
        private int mGpsAltitudeRef;
        private String mGpsTimestamp;
        private String mGpsDatestamp;
        private int mWhiteBalance;
        private double mFocalLength;
        private String mGpsProcessingMethod;

        public ExifInfo() {

        }
    }
}
