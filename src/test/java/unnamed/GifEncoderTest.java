/*
 * Builds a whole GIF89a file in memory from ColorQuantizer's palette and LzwEncoder's output and
 * decodes it with javax.imageio, so the encoder is checked by a separate reader. roundTrip turns
 * RGB ints into the bytes the quantizer takes, maps each pixel to a palette index, writes header,
 * colour table, image descriptor, data and trailer, and reads the result back. The test then
 * compares decoded indices and colours with the inputs for three picture sizes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

/** The GIF export's palette (ColorQuantizer) and pixel packing (LzwEncoder), read back by javax.imageio. */
public class GifEncoderTest {

    /** One image with ColorQuantizer's palette and LzwEncoder's data, as ExportTask writes a frame. */
    private static BufferedImage roundTrip(int width, int height, int[] rgb, byte[] indexedOut) throws Exception {
        // The quantizer gets the bytes in blue, green, red order, the low byte of the int first:
        // 0x3366cc becomes 0xcc, 0x66, 0x33.
        byte[] bgr = new byte[rgb.length * 3];
        for (int i = 0; i < rgb.length; i++) {
            bgr[3 * i] = (byte) rgb[i];
            bgr[3 * i + 1] = (byte) (rgb[i] >> 8);
            bgr[3 * i + 2] = (byte) (rgb[i] >> 16);
        }
        ColorQuantizer quantizer = new ColorQuantizer(bgr, bgr.length, 1);
        byte[] map = quantizer.quantize();
        for (int i = 0; i < rgb.length; i++) {
            // findClosest takes the same blue, green, red order, and each index is kept for
            // comparison with what the decoder reads back.
            indexedOut[i] = (byte) quantizer.findClosest(rgb[i] & 0xff, (rgb[i] >> 8) & 0xff, (rgb[i] >> 16) & 0xff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes("US-ASCII"));
        // Logical screen descriptor: width and height as little-endian 16-bit values, then 0xf7,
        // which under the GIF format declares a global colour table of 2^(7+1) = 256 entries,
        // matching the loop below.
        out.write(new byte[] {(byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8), (byte) 0xf7, 0, 0});
        for (int i = 0; i < 256; i++) {
            // The palette comes back in blue, green, red order, so each entry is reversed into the
            // red, green, blue order GIF stores.
            out.write(new byte[] {map[3 * i + 2], map[3 * i + 1], map[3 * i]});
        }
        // Image descriptor at 0,0 covering the whole screen with no local table, so the global
        // palette applies; 0x3b after the data ends the file.
        out.write(new byte[] {0x2c, 0, 0, 0, 0, (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8), 0});
        new LzwEncoder(width, height, indexedOut, 8).writeHeader(out);
        out.write(0x3b);
        return ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    public void decodedPixelsAreTheEncodedIndicesAndCloseToTheColours() throws Exception {
        // A fixed seed keeps the pictures, and any failing pixel number, the same from run to run.
        Random random = new Random(7);
        int[] colours = new int[24];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = random.nextInt(0x1000000);
        }
        // noise of 24 colours fills the 4096-code table several times; a flat picture grows the codes to 12 bits;
        // a single pixel ends right after the clear code
        int[][] sizes = {{300, 200}, {640, 480}, {1, 1}};
        for (int[] size : sizes) {
            int[] rgb = new int[size[0] * size[1]];
            for (int i = 0; i < rgb.length; i++) {
                // Only the 640 by 480 size gets one flat colour; the others draw from the 24
                // colours.
                rgb[i] = size[0] == 640 ? 0x3366cc : colours[random.nextInt(colours.length)];
            }
            byte[] indexed = new byte[rgb.length];
            BufferedImage image = roundTrip(size[0], size[1], rgb, indexed);
            byte[] decoded = new byte[rgb.length];
            // On an indexed image the raster holds palette indices, so this reads decoded indices
            // rather than colours.
            image.getRaster().getDataElements(0, 0, size[0], size[1], decoded);
            assertArrayEquals(indexed, decoded);
            for (int i = 0; i < rgb.length; i++) {
                // Pixel i lies at column i % width and row i / width; at width 300, i = 301 is (1,
                // 1).
                int got = image.getRGB(i % size[0], i / size[0]);
                for (int shift = 0; shift <= 16; shift += 8) {
                    int diff = Math.abs(((got >> shift) & 0xff) - ((rgb[i] >> shift) & 0xff));
                    // Each channel may differ from the input by at most 12, the allowance for the
                    // nearest palette colour.
                    assertTrue("pixel " + i + " of " + size[0] + "x" + size[1] + " off by " + diff, diff <= 12);
                }
            }
            assertEquals(size[0], image.getWidth());
        }
    }
}
