// Stands in for uCrop's UCropFragment (com.yalantis:ucrop is not served): only the members the app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small working crop screen: it shows the source picture, and cropAndSaveImage() decodes the
 * source, cuts out the crop rectangle (free-style crop with no handles here: the whole picture),
 * writes it to the output Uri in the chosen format and quality, and reports the result to the callback.
 */
public class UCropFragment extends Fragment {

    /** Longest side of the decoded bitmap; bigger pictures are sampled down first. */
    private static final int MAX_BITMAP_SIZE = 4096;

    private UCropFragmentCallback callback;
    private ImageView imageView;
    /** Crop rectangle as fractions of the picture: left, top, right, bottom. */
    private final float[] cropRect = {0f, 0f, 1f, 1f};

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    public void setCallback(UCropFragmentCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // This screen shows only the source picture, with no crop overlay, rotation or bottom
        // controls. So the hide-bottom-controls and free-style options are never read, unlike
        // uCrop, whose screen offers them.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Uri input = getArguments() == null ? null
                : (Uri) getArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (input != null) {
            try {
                imageView.setImageBitmap(decode(input, 1024));
            } catch (IOException e) {
                imageView.setImageDrawable(null);
            }
        }
        if (callback != null) {
            callback.loadingProgress(false);
        }
        return root;
    }

    /**
     * Crops and saves at once, then calls onCropFinish with the output Uri and size (none when
     * the crop failed).
     */
    public void cropAndSaveImage() {
        // The whole crop runs on the calling thread, and the method returns only after the
        // callback has run, unlike uCrop, which crops in a background task and calls back later.
        if (callback != null) {
            callback.loadingProgress(true);
        }
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        UCropResult result;
        try {
            Bitmap source = decode(input, MAX_BITMAP_SIZE);
            int w = source.getWidth();
            int h = source.getHeight();
            // cropRect is never changed, so the output is always the whole decoded picture, unlike
            // uCrop, which cuts the area the user set.
            int left = clamp(Math.round(cropRect[0] * w), 0, w - 1);
            int top = clamp(Math.round(cropRect[1] * h), 0, h - 1);
            int right = clamp(Math.round(cropRect[2] * w), left + 1, w);
            int bottom = clamp(Math.round(cropRect[3] * h), top + 1, h);
            Bitmap cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top);

            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(args.getString(
                    UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
            int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            File outFile = new File(output.getPath());
            File parent = outFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(outFile)) {
                cropped.compress(format, quality, out);
            }

            // The data holds only the Uri, width and height, unlike uCrop, which also adds the
            // aspect ratio and offsets. A failure gives RESULT_CANCELED rather than uCrop's
            // RESULT_ERROR with the exception.
            Intent data = new Intent();
            data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
            data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
            result = new UCropResult(Activity.RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            // A failed crop reports a result without an output Uri.
            result = new UCropResult(Activity.RESULT_CANCELED, new Intent());
        }
        if (callback != null) {
            callback.loadingProgress(false);
            callback.onCropFinish(result);
        }
    }

    private Bitmap decode(Uri uri, int maxSize) throws IOException {
        if (uri == null) {
            throw new IOException("No input uri");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        InputStream in = requireContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /**
     * The outcome of a crop: the data Intent.
     */
    public static class UCropResult {

        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }
    }
}
