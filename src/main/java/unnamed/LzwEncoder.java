/*
 * Variable-width LZW encoder for one frame of palette indices, written as length-prefixed packets
 * of at most 254 bytes. writeHeader is the entry point: it writes the starting code size, sets up
 * the pixel counter, runs encode and writes a zero byte to end the data. encode finds strings in
 * an open-addressing hash table, and writeCode packs codes into bytes and makes the code width
 * wider as the table grows. When 4096 codes are used, resetTable sends a clear code and starts
 * over.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class LzwEncoder {

  int initCodeSize,
          bitCount,
          clearCode,
          codeSize,
          endCode,
          packetLength,
          nextCode,
          maxCode,
          maxBits = 12,
          hashSize = 5003,
          maxTableSize = 4096,
          accumulator = 0;

  private int remaining,
          pixelOffset,
          colorDepth,
          width,
          height;

  /**
   * hashKeys holds the combined key of a pixel and a prefix code, with -1 marking a free slot;
   * hashCodes holds the code given to that key; bitMasks[n] keeps the lowest n bits.
   */
  int[] hashKeys = new int[hashSize],
          hashCodes = new int[hashSize],
          bitMasks = { 0, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF,
                  0x3FFF, 0x7FFF, 0xFFFF };

  private byte[] pixels;

  byte[] packetBuffer = new byte[ 256 ];

  boolean clearFlag = false;

  LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
    this.width = width;
    this.height = height;
    this.pixels = pixels;
    // The code size is at least 2, even for a 1-bit palette.
    this.colorDepth = Math.max(2, colorDepth);
  }

  void addToPacket(byte c, OutputStream outs) throws IOException {
    packetBuffer[ packetLength++ ] = c;
    // Flushes at 254 bytes, so a packet never fills the 256-byte buffer.
    if (packetLength >= 254) {
      flushPacket(outs);
    }
  }

  void resetTable(OutputStream out) throws IOException {
    clearHash(hashSize);
    nextCode = clearCode + 2;
    clearFlag = true;
    writeCode(clearCode, out);
  }

  void clearHash(int hsize) {
    for (int i = 0; i < hsize; ++i) {
      hashKeys[ i ] = -1;
    }
  }

  void encode(int initCodeSize, OutputStream outs) throws IOException {

    this.initCodeSize = initCodeSize;
    int fcode;
    clearFlag = false;
    int i,
            disp,
            code = 0,
            ent = 0,
            hsizeReg = 0,
            hshift = 0;

    codeSize = this.initCodeSize;
    maxCode = maskForBits(codeSize);

    // For initCodeSize 9 the clear code is 256, the end code is 257, new codes start at 258 and
    // the first limit is 511.
    clearCode = 1 << ( initCodeSize - 1 );
    endCode = clearCode + 1;
    nextCode = clearCode + 2;
    packetLength = 0;
    ent = readPixel();

    hshift = 0;
    // Counts doublings of 5003 until it reaches 65536 (10006, 20012, 40024), which gives 4, so
    // hshift becomes 8 - 4 = 4.
    for (fcode = hashSize; fcode < 65536; fcode *= 2)
      ++hshift;
    hshift = 8 - hshift;
    hsizeReg = hashSize;
    clearHash(hsizeReg);
    writeCode(clearCode, outs);

    outer_loop: while ((i = readPixel()) != -1) {
      fcode = ( i << maxBits ) + ent;
      code = ( i << hshift ) ^ ent;
      // A hit means the current string plus this pixel is already known, so it keeps growing
      // without output.
      if (hashKeys[ code ] == fcode) {
        ent = hashCodes[ code ];
        continue;
      } else if (hashKeys[ code ] >= 0) {
        // After a collision it probes downward by a fixed step and wraps at the table size, until
        // it finds the key or a free slot.
        disp = hsizeReg - code;
        if (code == 0)
          disp = 1;
        do {
          if (( code -= disp ) < 0)
            code += hsizeReg;
          if (hashKeys[ code ] == fcode) {
            ent = hashCodes[ code ];
            continue outer_loop;
          }
        } while (hashKeys[ code ] >= 0);
      }
      // No match: the string so far is written, and the probe stops at a free slot, so code is
      // where the new entry goes.
      writeCode(ent, outs);
      ent = i;
      if (nextCode < maxTableSize) {
        hashCodes[ code ] = nextCode++;
        hashKeys[ code ] = fcode;
      } else {
        resetTable(outs);
      }
    }

    writeCode(ent, outs);
    writeCode(endCode, outs);
  }

  void writeHeader(OutputStream out) throws IOException {
    out.write(colorDepth);
    // readPixel counts down from this value, so encode must be called only through this method.
    remaining = width * height;
    pixelOffset = 0;
    encode(colorDepth + 1, out);
    out.write(0);
  }

  void flushPacket(OutputStream out) throws IOException {
    if (packetLength > 0) {
      out.write(packetLength);
      out.write(packetBuffer, 0, packetLength);
      packetLength = 0;
    }
  }

  private int readPixel() {
    if (remaining == 0)
      return -1;
    --remaining;
    return pixels[ pixelOffset++ ] & 0xff;
  }

  void writeCode(int code, OutputStream outs) throws IOException {
    // Keeps only the bits not yet written before adding the new code above them.
    accumulator &= bitMasks[ bitCount ];

    if (bitCount > 0)
      accumulator |= ( code << bitCount );
    else
      accumulator = code;

    bitCount += codeSize;

    while (bitCount >= 8) {
      addToPacket((byte) ( accumulator & 0xff ), outs);
      accumulator >>= 8;
      bitCount -= 8;
    }

    // The width changes only after the code is written with the old width, so encoder and decoder
    // change width at the same code.
    if (nextCode > maxCode || clearFlag) {
      if (clearFlag) {
        maxCode = maskForBits(codeSize = initCodeSize);
        clearFlag = false;
      } else {
        ++codeSize;
        // At 12 bits the limit is 4096, so the width stops growing until a clear resets it.
        if (codeSize == maxBits)
          maxCode = maxTableSize;
        else
          maxCode = maskForBits(codeSize);
      }
    }

    if (code == endCode) {
      // The end code writes out the partial last byte and flushes the packet.
      while (bitCount > 0) {
        addToPacket((byte) ( accumulator & 0xff ), outs);
        accumulator >>= 8;
        bitCount -= 8;
      }
      flushPacket(outs);
    }
  }

  final int maskForBits(int nbits) {
    return ( 1 << nbits ) - 1;
  }
}
