package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.renledex.videoeditor.mvpModel.entity.FilterItemData;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Picasso transformation that previews a colour filter on a thumbnail. The filter's PNG (in the
 * editor SDK's colour filter folder) is read as a 512x512 lookup table of 8x8 tiles, 64 levels
 * per channel, and blended over the source by the filter's strength (0-100). Without the PNG the
 * source is returned unchanged.
 */
public class FilterTransformation implements Transformation {
    private final FilterItemData filter;

    public FilterTransformation(FilterItemData filter) {
        this.filter = filter;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        File lutFile = new File(EditorStorage.getColorFilterPath(), filter.getFilterTypePNGName());
        Bitmap lut = lutFile.exists() ? BitmapFactory.decodeFile(lutFile.getPath()) : null;
        if (lut == null || lut.getWidth() < 512 || lut.getHeight() < 512) {
            return source;
        }
        float strength = Math.max(0f, Math.min(1f, filter.getFilterValue() / 100f));
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c) >> 2;
            int g = Color.green(c) >> 2;
            int b = Color.blue(c) >> 2;
            // Blue picks the tile, red and green the cell inside it.
            int x = (b % 8) * 64 + r;
            int y = (b / 8) * 64 + g;
            int mapped = lut.getPixel(x, y);
            pixels[i] = Color.argb(Color.alpha(c),
                    mix(Color.red(c), Color.red(mapped), strength),
                    mix(Color.green(c), Color.green(mapped), strength),
                    mix(Color.blue(c), Color.blue(mapped), strength));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        lut.recycle();
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    private static int mix(int from, int to, float amount) {
        return Math.round(from + (to - from) * amount);
    }

    @Override
    public String key() {
        return "filter_" + filter.getFilterTypePNGName() + "_" + filter.getFilterValue();
    }
}
