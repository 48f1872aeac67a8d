/*
 * Wraps a SubtitleAssetProto for a text or image overlay. Content, position, bound track, preview
 * visibility, font, text color and text size are read from and written to that proto, while scale,
 * degree, background color, type, type name, type style and the raw image path and size live only
 * on the wrapper. Only the proto part survives cloneObject or a project rebuilding its wrappers
 * from the proto; the other fields start at their defaults there. newInstance builds a proto with
 * position and asset set, and initSub then fills in defaults taken from resources.
 */
package com.renledex.videoeditor.mvpModel.entity;

import android.content.res.Resources;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.renledex.videoeditor.R;

import com.google.protobuf.nano.MessageNano;
import unnamed.VideoProto;

/**
 * 字幕及贴纸等叠加素材
 */
public class VideoSubtitleAsset extends VideoAsset {

    /**
     * initSub uses this as the typeStyle default.
     */
    public static final int SUB_NORMAL = 0;

    /**
     * Values for the type field; nothing in this class reads them.
     */
    public static final int EMJ = 1;
    public static final int STICKER_IMAGE = 2;
    public static final int WATER_MARKER = 3;
    public static final int DOODLE = 4;
    public static final int MSK = 5;

    private int bgColor;
    /**
     * Starts at 1.0f, not 0, in every new or rebuilt wrapper.
     */
    private float mScale = 1.0f;
    private float mDegree = 0;

    /**
     * 类型 ：emj ，sticker，watermarker，doodle，mosaic
     */
    private int type = 0;

    private String TypeName;

    private int typeStyle;

    private String imageRawPath ;

    // 图片的原始长宽
    private float imageRawWidth ;
    private float imageRawHeight ;

    @Deprecated
    private VideoSubtitleAsset() {
        super(null);
    }

    /**
     * The model needs asset and position set. The percent accessors dereference position and throw if it is null.
     * newInstance sets both.
     */
    public VideoSubtitleAsset(VideoProto.SubtitleAssetProto model) {
        // model.asset is handed to the superclass before the field is set, so a null model throws
        // NullPointerException here.
        super(model.asset);
        this.model = model;
    }
    private VideoProto.SubtitleAssetProto model;
    public String getContent() {
        return model.content;
    }
    public void setContent(String content) {
        // Null is stored as an empty string so the proto field stays non-null; setFontName does
        // the same, setTypeName does not.
        model.content = content == null ? "" : content;
    }

    public double getPercentY() {
        return model.position.percentY;
    }
    public void setPercentY(double percentY) {
        model.position.percentY = percentY;
    }

    public long getBindTrackId() {
        return model.bindTrackId;
    }
    public void setBindTrackId(long bindTrackId) {
        model.bindTrackId = bindTrackId;
    }

    public boolean isHideInPreview() {
        return model.hideInPreview;
    }
    public void setHideInPreview(boolean hideInPreview) {
        model.hideInPreview = hideInPreview;
    }

    public double getPercentX() {
        return model.position.percentX;
    }
    public void setPercentX(double percentX) {
        model.position.percentX = percentX;
    }

    public String getFontName() {
        return model.fontName;
    }
    public void setFontName(String fontName) {
        model.fontName = fontName == null ? "" : fontName;
    }

    public int getTextColor() {
        return model.textColor;
    }
    public void setTextColor(int textColor) {
        model.textColor = textColor;
    }

    public float getTextSize() {
        return model.textSize;
    }
    public void setTextSize(float textSize) {
        model.textSize = textSize;
    }

    public static VideoSubtitleAsset newInstance() {
        VideoProto.SubtitleAssetProto model = new VideoProto.SubtitleAssetProto();
        // Position and asset are created here because the percent accessors and the superclass
        // constructor dereference them.
        model.position = new VideoProto.PositionProto();
        model.asset = new VideoProto.AssetProto();

        VideoSubtitleAsset sa = new VideoSubtitleAsset(model);
        // The overlay starts with a zero-length display range at 0 until the caller sets one.
        sa.setDisplayRange(new TimeRange(0, 0));
        return sa;
    }

    @Override
    public Object cloneObject() {
        try {
            // The serialize-and-parse round trip gives an independent proto; wrapper-only fields
            // such as scale, degree and bgColor are not carried over, and a parse failure is
            // rethrown as RuntimeException.
            return new VideoSubtitleAsset(VideoProto.SubtitleAssetProto.parseFrom(MessageNano.toByteArray(model)));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public VideoProto.SubtitleAssetProto getModel() {
        return model;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float mScale) {
        this.mScale = mScale;
    }

    public float getDegree() {
        return mDegree;
    }

    public void setDegree(float mDegree) {
        this.mDegree = mDegree;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Needs a sub whose proto has a position, as newInstance gives, since the percent setters
     * write into it. Text size comes from getDimension, so it is in pixels for the current
     * display; both percent coordinates are set to 50 and the overlay is hidden in preview.
     */
    public static void initSub(Resources resources, VideoSubtitleAsset sub) {
        sub.setTextSize(resources.getDimension(R.dimen.sub_text_default_text_size));
        sub.setTextColor(resources.getColor(R.color.primary_green));
        sub.setBgColor(resources.getColor(R.color.transparent));
        sub.setPercentY(50);
        sub.setPercentX(50);
        sub.setTypeName("DEFAULT");
        sub.setTypeStyle(SUB_NORMAL);
        sub.setHideInPreview(true);

    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(int typeStyle) {
        this.typeStyle = typeStyle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageRawPath() {
        return imageRawPath;
    }

    public void setImageRawPath(String imageRawPath) {
        this.imageRawPath = imageRawPath;
    }

    public float getImageRawWidth() {
        return imageRawWidth;
    }

    public void setImageRawWidth(float imageRawWidth) {
        this.imageRawWidth = imageRawWidth;
    }

    public float getImageRawHeight() {
        return imageRawHeight;
    }

    public void setImageRawHeight(float imageRawHeight) {
        this.imageRawHeight = imageRawHeight;
    }


}
