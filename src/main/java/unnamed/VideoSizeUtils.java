/*
 * Computes the output canvas size for a set of track assets. computeCanvasSize picks a reference
 * size from the assets, applyPresetRatio enlarges one side to reach the chosen aspect ratio, and
 * fitInside scales the result down, keeping its ratio, into the box of the chosen resolution level
 * turned to the same orientation. The resolution helpers map levels 1 to 5 to a label, width and
 * height, and give null or 0 for any other level.
 */
package unnamed;

import android.graphics.Point;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

public class VideoSizeUtils {

    public static int getAssetWidth(EditorSdk2.TrackAsset trackAsset) {
        return EditorSdk2Utils.getTrackAssetWidth(trackAsset);
    }

    public static int getProjectWidth(EditorSdk2.VideoEditorProject project) {
        return EditorSdk2Utils.getComputedWidth(project);
    }

    public static int getProjectHeight(EditorSdk2.VideoEditorProject project) {
        return EditorSdk2Utils.getComputedHeight(project);
    }

    /**
     * compute best size for all assets
     * @param trackAssetArray
     *          the considering assets
     * @param ratioType
     *          user specific ratio type
     * @param resolutionLevel
     *          user specific resolution level
     * @return
     *          the final canvas size
     */
    public static Point computeCanvasSize(EditorSdk2.TrackAsset[] trackAssetArray, int ratioType,
                                          int resolutionLevel) {
        //最终输出的宽高
        int width = 0;
        // An empty array leaves 0x0, which passes through the later steps unchanged as 0x0 for any
        // ratio type.
        int height = 0;

        // 找到当前的素材列表中的宽高比相同且分辨率最高的宽高
        for (int i = 0; i < trackAssetArray.length; i++) {
            EditorSdk2.TrackAsset trackAsset = trackAssetArray[i];

            // The first asset sets the starting size; a later asset replaces it only when its
            // aspect ratio is equal and it is wider, e.g. 1280x720 then 1920x1080 gives 1920x1080,
            // while 1080x1920 is skipped.
            if(i == 0) {
                width = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
                height = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
                // A zero dimension on the first asset stops the scan and keeps that size as the
                // input to fitToRatio.
                if(height == 0 || width == 0) {
                    break;
                }
            } else {
                int trackAssetWidth = EditorSdk2Utils.getTrackAssetWidth(trackAsset);
                int trackAssetHeight = EditorSdk2Utils.getTrackAssetHeight(trackAsset);
                if(height != 0 && trackAssetHeight != 0
                        && trackAssetWidth != 0 && width != 0) {
                    // Equality is exact on floats; 640x360 and 1280x720 both give 1.7777778f and
                    // match.
                    float demension = width * 1.0f / height;
                    float trackDemension = trackAssetWidth * 1.0f / trackAssetHeight;
                    if(demension == trackDemension) {
                        // 如果宽高比一致，选择分辨率较高的作为参考宽高
                        if (width < trackAssetWidth) {
                            width = trackAssetWidth;
                            height = trackAssetHeight;
                        }
                    }
                } else {
                    // A zero dimension on a later asset ends the loop, so no asset after it is
                    // considered.
                    break;
                }
            }
        }

        Point fitSize = new Point();

        // 调用fitToRatio，计算在最终裁剪比例、最终支持的最大分辨率下的裁剪宽高
        fitToRatio(width, height, ratioType,
                fitSize, resolutionLevel);

        return fitSize;
    }

    /**
     * 尝试对宽度进行裁剪来得到特定宽高比
     * @param width 输入要处理的宽度
     * @param height 输入要处理的长度
     * @param ratioType 输入要处理的比例
     * @param fitSize 输出处理后的视频裁剪后的分辨率
     * @param resolutionLevel 最终支持的最大分辨率
     */
    private static Point fitToRatio(int width, int height, int ratioType, Point fitSize, int resolutionLevel) {
        // The result is written into fitSize, the same Point that is returned; computeCanvasSize
        // reads fitSize and ignores the return value.
        applyPresetRatio(width, height, ratioType, fitSize);
        // A level outside 1 to 5 gives a 0x0 box, and fitInside then shrinks any positive size to
        // 0x0.
        int inWidth = getResolutionWidth(resolutionLevel);
        int inHeight = getResolutionHeight(resolutionLevel);
        fitInside(fitSize, inWidth, inHeight);
        return fitSize;
    }

    /**
     * 检查输入的要处理的宽度、高度是否满足ratio比例
     * @param width 输入的要处理的宽度
     * @param height 输入的要处理的长度
     * @param ratio 输入的比例
     * @param out 输出的处理后的视频宽度和高度
     */
    private static void fitWidthToRatio(int width, int height, float ratio, Point out) {
        // One side is enlarged to reach the ratio, never reduced: ratio 1 on 1280x720 gives
        // fixedWidth 720, the width is larger, so the height becomes 1280 and the result is
        // 1280x1280; 16/9 on 720x1280 gives fixedWidth round(2275.56) = 2276, so 2276x1280.
        int fixedWidth = Math.round(ratio * height);
        if (width == fixedWidth) {
            // 如果输入的要处理的宽度满足ratio比例，则直接将out的x、y分别赋值原输入宽度和高度
            out.x = width;
            out.y = height;
        } else if (width < fixedWidth) {
            // 如果输入的要处理的宽度小于ratio比例，则将out.x赋值为fixedWidth，out.y赋值原输入高度
            out.x = fixedWidth;
            out.y = height;
        } else {
            // 如果输入的要处理的宽度大于ratio比例，则将out.x赋值为原输入宽度，out.y赋值为调整后的高度
            out.x = width;
            out.y = Math.round(width / ratio);
        }
    }


    /**
     * 检查输入的要处理的宽度、高度是否满足ratioType对应的比例，如果不满足则尝试找到满足需求的分辨率
     * @param width 输入的要处理的宽度
     * @param height 输入的要处理的长度
     * @param ratioType 输入的比例类型
     * @param out 输出的处理后的视频宽度和高度
     */
    private static void applyPresetRatio(int width, int height, int ratioType, Point out) {
        float ratio;
        // Ratios are width over height: type 3 is 9:16, type 1 is 1:1 and type 2 is 16:9.
        switch (ratioType) {
            case 3:
                ratio = 9f / 16;
                break;
            case 1:
                ratio = 1f;
                break;
            case 2:
                ratio = 16f / 9;
                break;
            default:
                // 未知的比例类型，直接将out的x、y分别赋值原输入宽度和高度
                out.x = width;
                out.y = height;
                return;
        }
        fitWidthToRatio(width, height, ratio, out);
    }

    /**
     * 尝试将输入的要处理的视频裁剪后的分辨率支持的范围内
     * 如果裁剪后的分辨率大于输入的最终支持的分辨率，则将分辨率等比例缩放
     * @param in 输入要处理的分辨率
     * @param inWidth 最终支持的最大宽度
     * @param inHeight 最终支持的最大高度
     */
    private static void fitInside(Point in, int inWidth, int inHeight) {
        // 尝试转置inWidth和inHeight
        boolean transposed = inWidth > inHeight && in.x < in.y
                || inWidth < inHeight && in.x > in.y;
        // Turns the box to the orientation of the size, e.g. a portrait size checked against
        // 1280x720 is checked against 720x1280; a square size or a square box is never turned.
        if (transposed) {
            int temp = inWidth;
            inWidth = inHeight;
            inHeight = temp;
        }
        // 如果裁剪后的分辨率大于输入的最终支持的分辨率，则将分辨率等比例缩放
        if (in.x > inWidth || in.y > inHeight) {
            float ratio = in.x * 1f / in.y;
            // Only the height overflows, so it is clamped and the width follows the ratio, e.g.
            // 1280x1280 in a 1280x720 box becomes 720x720.
            if (in.x <= inWidth && in.y > inHeight) {
                in.y = inHeight;
                in.x = Math.round(inHeight * ratio);
            } else if (in.x > inWidth && in.y <= inHeight) {
                in.x = inWidth;
                in.y = Math.round(inWidth / ratio);
            } else {
                // Both sides overflow, so the side that overflows by the larger factor is clamped,
                // e.g. 2276x1280 in 1920x1080 gives 1.1854 against 1.1852, so the width becomes
                // 1920 and the height round(1920 / 1.778125) = 1080.
                if (in.x * 1f / inWidth >= in.y * 1f / inHeight) {
                    in.x = inWidth;
                    in.y = Math.round(inWidth / ratio);
                } else {
                    in.y = inHeight;
                    in.x = Math.round(inHeight * ratio);
                }
            }
        }
    }


    /**
     * get user interface text of resolution level
     */
    public static String getResolutionLabel(int level) {
        // Levels 1 to 5 map to 240P through 1080P; any other level gets null.
        switch (level) {
            case 1:
                return "240P";
            case 2:
                return "360P";
            case 3:
                return "480P";
            case 4:
                return "720P";
            case 5:
                return "1080P";
            default:
                return null;
        }
    }

    /**
     * Together with getResolutionHeight, levels 1 to 5 give boxes of 320x240, 480x360, 640x480,
     * 1280x720 and 1920x1080; other levels give 0.
     */
    public static int getResolutionWidth(int level) {
        switch (level) {
            case 1:
                return 320;
            case 2:
                return 480;
            case 3:
                return 640;
            case 4:
                return 1280;
            case 5:
                return 1920;
            default:
                return 0;
        }
    }

    public static int getResolutionHeight(int level) {
        switch (level) {
            case 1:
                return 240;
            case 2:
                return 360;
            case 3:
                return 480;
            case 4:
                return 720;
            case 5:
                return 1080;
            default:
                return 0;
        }
    }
}
