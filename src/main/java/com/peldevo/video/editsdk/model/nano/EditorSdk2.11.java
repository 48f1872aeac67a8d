package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.CodedInput;
import unnamed.Locks;
import unnamed.NanoMessage;
import unnamed.WireFormat;

/**
 * Nested protobuf-nano messages describing probed media streams, render ranges, time ranges,
 * transforms and rationals. Each class keeps writeTo, computeSerializedSize and mergeFrom in step
 * by field number and wire type.
 */
public interface EditorSdk2 {

  /**
   * Properties probed from one media stream. Nested Rational and VideoColorProperties fields stay
   * null until they are set or read from input.
   */
  public static final class ProbedStream extends NanoMessage {

    private static volatile ProbedStream[] _emptyArray;
    /**
     * Returns one shared zero-length array. It is created under Locks.LOCK with a second null
     * check. The volatile field makes the published array visible to other threads without taking
     * the lock again.
     */
    public static ProbedStream[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProbedStream[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;

    public int height;

    public String codecType;

    public Rational avgFrameRate;

    public Rational timeBase;

    public long durationTs;

    public int rotation;

    public Rational sampleAspectRatio;

    public VideoColorProperties videoColorProperties;

    public int pixFmt;

    public int nbFrames;

    public int colorSpace;

    public int colorRange;

    public long bitRate;

    public ProbedStream() {
      clear();
    }

    /**
     * Resets every field to its wire default: 0, "" and null for nested messages. The constructor
     * calls this, so a new instance encodes to no field bytes.
     */
    public ProbedStream clear() {
      width = 0;
      height = 0;
      codecType = "";
      avgFrameRate = null;
      timeBase = null;
      durationTs = 0L;
      rotation = 0;
      sampleAspectRatio = null;
      videoColorProperties = null;
      pixFmt = 0;
      nbFrames = 0;
      colorSpace = 0;
      colorRange = 0;
      bitRate = 0L;
      // -1 marks the size as not yet computed, so a stale size is not reused after clearing.
      cachedSize = -1;
      return this;
    }

    /**
     * Each field is emitted under the same condition used in computeSerializedSize. If the two
     * drift apart, the precomputed size no longer matches the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.width != 0) {
        output.a(1, this.width);
      }
      if (this.height != 0) {
        output.a(2, this.height);
      }
      // A value equal to its default (0, "" or null) is not written at all. After a round trip, 0
      // or "" cannot be told apart from an unset field. codecType must not be null here or in
      // computeSerializedSize, because equals would throw NullPointerException.
      if (!this.codecType.equals("")) {
        output.a(3, this.codecType);
      }
      if (this.avgFrameRate != null) {
        output.a(4, this.avgFrameRate);
      }
      if (this.timeBase != null) {
        output.a(5, this.timeBase);
      }
      if (this.durationTs != 0L) {
        output.b(6, this.durationTs);
      }
      if (this.rotation != 0) {
        output.a(7, this.rotation);
      }
      if (this.sampleAspectRatio != null) {
        output.a(8, this.sampleAspectRatio);
      }
      if (this.videoColorProperties != null) {
        output.a(9, this.videoColorProperties);
      }
      if (this.pixFmt != 0) {
        output.a(10, this.pixFmt);
      }
      if (this.nbFrames != 0) {
        output.a(11, this.nbFrames);
      }
      if (this.colorSpace != 0) {
        output.a(12, this.colorSpace);
      }
      if (this.colorRange != 0) {
        output.a(13, this.colorRange);
      }
      if (this.bitRate != 0L) {
        output.b(14, this.bitRate);
      }
      // Fields go out first, in ascending field number, and the base class writes its part
      // afterwards.
      super.writeTo(output);
    }

    /**
     * Starts from the base class size and adds one term per non-default field, testing exactly the
     * conditions used in writeTo.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.c(1, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.c(2, this.height);
      }
      if (!this.codecType.equals("")) {
        size += CodedOutputByteBufferNano.b(3, this.codecType);
      }
      if (this.avgFrameRate != null) {
        size += CodedOutputByteBufferNano.b(4, this.avgFrameRate);
      }
      if (this.timeBase != null) {
        size += CodedOutputByteBufferNano.b(5, this.timeBase);
      }
      if (this.durationTs != 0L) {
        size += CodedOutputByteBufferNano.d(6, this.durationTs);
      }
      if (this.rotation != 0) {
        size += CodedOutputByteBufferNano.c(7, this.rotation);
      }
      if (this.sampleAspectRatio != null) {
        size += CodedOutputByteBufferNano.b(8, this.sampleAspectRatio);
      }
      if (this.videoColorProperties != null) {
        size += CodedOutputByteBufferNano.b(9, this.videoColorProperties);
      }
      if (this.pixFmt != 0) {
        size += CodedOutputByteBufferNano.c(10, this.pixFmt);
      }
      if (this.nbFrames != 0) {
        size += CodedOutputByteBufferNano.c(11, this.nbFrames);
      }
      if (this.colorSpace != 0) {
        size += CodedOutputByteBufferNano.c(12, this.colorSpace);
      }
      if (this.colorRange != 0) {
        size += CodedOutputByteBufferNano.c(13, this.colorRange);
      }
      if (this.bitRate != 0L) {
        size += CodedOutputByteBufferNano.d(14, this.bitRate);
      }
      return size;
    }

    @Override
    public ProbedStream mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the loop, which is how protobuf marks the end of input.
          case 0: {
            return this;
          }
          // The position of default inside the switch does not change matching. Any tag not listed
          // goes to skipField, so its value is dropped and not kept on this object. When skipField
          // returns false, reading stops and the fields read so far are returned.
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          // A tag packs the field number and wire type as (field << 3) | type. Here (3 << 3) | 2 =
          // 26, a length-delimited string. Varint fields use type 0, so field 1 is 8 and field 14
          // is 112. Changing a field number means changing this case, writeTo and
          // computeSerializedSize together.
          case 26: {
            this.codecType = input.readString();
            break;
          }
          case 34: {
            // A nested message that is already set is merged into, not replaced. If the field
            // appears twice in the input, the second occurrence updates only the sub-fields it
            // carries. Scalar fields are overwritten, so the last value read wins.
            if (this.avgFrameRate == null) {
              this.avgFrameRate = new Rational();
            }
            input.readMessage(this.avgFrameRate);
            break;
          }
          case 42: {
            if (this.timeBase == null) {
              this.timeBase = new Rational();
            }
            input.readMessage(this.timeBase);
            break;
          }
          case 48: {
            this.durationTs = input.readInt64();
            break;
          }
          case 56: {
            this.rotation = input.readInt32();
            break;
          }
          case 66: {
            if (this.sampleAspectRatio == null) {
              this.sampleAspectRatio = new Rational();
            }
            input.readMessage(this.sampleAspectRatio);
            break;
          }
          case 74: {
            if (this.videoColorProperties == null) {
              this.videoColorProperties = new VideoColorProperties();
            }
            input.readMessage(this.videoColorProperties);
            break;
          }
          case 80: {
            this.pixFmt = input.readInt32();
            break;
          }
          case 88: {
            this.nbFrames = input.readInt32();
            break;
          }
          case 96: {
            this.colorSpace = input.readInt32();
            break;
          }
          case 104: {
            this.colorRange = input.readInt32();
            break;
          }
          case 112: {
            this.bitRate = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a fresh instance from a complete byte array. It is declared to throw
     * InvalidProtocolBufferNanoException for bytes it cannot parse.
     */
    public static ProbedStream parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new ProbedStream(), data);
    }

    /**
     * Reads from the current position of input into a new instance, stopping under the same rules
     * as mergeFrom.
     */
    public static ProbedStream parseFrom(CodedInput input) throws IOException {
      return new ProbedStream().mergeFrom(input);
    }
  }

  /**
   * Four int color attributes, each written only when non-zero. Absent fields read back as 0.
   */
  public static final class VideoColorProperties extends NanoMessage {

    private static volatile VideoColorProperties[] _emptyArray;
    public static VideoColorProperties[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoColorProperties[0];
          }
        }
      }
      return _emptyArray;
    }

    public int colorSpace;

    public int colorTrc;

    public int colorPrimaries;

    public int colorRange;

    public VideoColorProperties() {
      clear();
    }

    public VideoColorProperties clear() {
      colorSpace = 0;
      colorTrc = 0;
      colorPrimaries = 0;
      colorRange = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.colorSpace != 0) {
        output.a(1, this.colorSpace);
      }
      if (this.colorTrc != 0) {
        output.a(2, this.colorTrc);
      }
      if (this.colorPrimaries != 0) {
        output.a(3, this.colorPrimaries);
      }
      if (this.colorRange != 0) {
        output.a(4, this.colorRange);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.colorSpace != 0) {
        size += CodedOutputByteBufferNano.c(1, this.colorSpace);
      }
      if (this.colorTrc != 0) {
        size += CodedOutputByteBufferNano.c(2, this.colorTrc);
      }
      if (this.colorPrimaries != 0) {
        size += CodedOutputByteBufferNano.c(3, this.colorPrimaries);
      }
      if (this.colorRange != 0) {
        size += CodedOutputByteBufferNano.c(4, this.colorRange);
      }
      return size;
    }

    @Override
    public VideoColorProperties mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.colorSpace = input.readInt32();
            break;
          }
          case 16: {
            this.colorTrc = input.readInt32();
            break;
          }
          case 24: {
            this.colorPrimaries = input.readInt32();
            break;
          }
          case 32: {
            this.colorRange = input.readInt32();
            break;
          }
        }
      }
    }

    public static VideoColorProperties parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new VideoColorProperties(), data);
    }

    public static VideoColorProperties parseFrom(CodedInput input) throws IOException {
      return new VideoColorProperties().mergeFrom(input);
    }
  }

  /**
   * Identifies an asset by id and a frame span. Fields left at 0 are not written, so a range
   * starting at frame 0 carries no startFrame on the wire.
   */
  public static final class RenderRange extends NanoMessage {

    private static volatile RenderRange[] _emptyArray;
    public static RenderRange[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RenderRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public long assetId;

    public int startFrame;

    public int endFrame;

    public RenderRange() {
      clear();
    }

    public RenderRange clear() {
      assetId = 0L;
      startFrame = 0;
      endFrame = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetId != 0L) {
        output.a(1, this.assetId);
      }
      if (this.startFrame != 0) {
        output.a(2, this.startFrame);
      }
      if (this.endFrame != 0) {
        output.a(3, this.endFrame);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.c(1, this.assetId);
      }
      if (this.startFrame != 0) {
        size += CodedOutputByteBufferNano.c(2, this.startFrame);
      }
      if (this.endFrame != 0) {
        size += CodedOutputByteBufferNano.c(3, this.endFrame);
      }
      return size;
    }

    @Override
    public RenderRange mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            // The unsigned 64-bit value is stored in a signed long. Ids above Long.MAX_VALUE show
            // up as negative numbers.
            this.assetId = input.readUInt64();
            break;
          }
          case 16: {
            this.startFrame = input.readInt32();
            break;
          }
          case 24: {
            this.endFrame = input.readInt32();
            break;
          }
        }
      }
    }

    public static RenderRange parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new RenderRange(), data);
    }

    public static RenderRange parseFrom(CodedInput input) throws IOException {
      return new RenderRange().mergeFrom(input);
    }
  }

  /**
   * Start and duration as doubles plus an id. Both doubles are sent as fixed 8-byte values rather
   * than varints.
   */
  public static final class TimeRange extends NanoMessage {

    private static volatile TimeRange[] _emptyArray;
    public static TimeRange[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public double start;

    public double duration;

    public long id;

    public TimeRange() {
      clear();
    }

    public TimeRange clear() {
      start = 0.0;
      duration = 0.0;
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Doubles are compared by bit pattern, not with !=, so -0.0 (bits differ from 0.0) is still
      // written and keeps its sign. NaN is written too. Only a positive 0.0 is left out.
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0)) {
        output.a(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0)) {
        output.a(2, this.duration);
      }
      if (this.id != 0L) {
        output.a(3, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.duration);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.c(3, this.id);
      }
      return size;
    }

    @Override
    public TimeRange mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          // Doubles use wire type 1 (fixed 64-bit), so the tag for field 1 is (1 << 3) | 1 = 9,
          // not 8. Field 2 is 17, and field 3 as a varint is 24.
          case 9: {
            this.start = input.readDouble();
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          case 24: {
            this.id = input.readUInt64();
            break;
          }
        }
      }
    }

    public static TimeRange parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new TimeRange(), data);
    }

    public static TimeRange parseFrom(CodedInput input) throws IOException {
      return new TimeRange().mergeFrom(input);
    }
  }

  /**
   * 2D transform of an asset. After clear, scaleX, scaleY and opacity are 0.0, not 1.0. Because
   * 0.0 is never written, a decoded transform missing these fields also has zero scale and
   * opacity.
   */
  public static final class AssetTransform extends NanoMessage {

    private static volatile AssetTransform[] _emptyArray;
    public static AssetTransform[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AssetTransform[0];
          }
        }
      }
      return _emptyArray;
    }

    public double anchorX;

    public double anchorY;

    public double positionX;

    public double positionY;

    public double scaleX;

    public double scaleY;

    public double rotate;

    public double opacity;

    public AssetTransform() {
      clear();
    }

    public AssetTransform clear() {
      anchorX = 0.0;
      anchorY = 0.0;
      positionX = 0.0;
      positionY = 0.0;
      scaleX = 0.0;
      scaleY = 0.0;
      rotate = 0.0;
      opacity = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0.0)) {
        output.a(1, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0.0)) {
        output.a(2, this.anchorY);
      }
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0)) {
        output.a(3, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0)) {
        output.a(4, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0)) {
        output.a(5, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0)) {
        output.a(6, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0)) {
        output.a(7, this.rotate);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0)) {
        output.a(8, this.opacity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(1, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.anchorY);
      }
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(3, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(4, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(5, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(6, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(7, this.rotate);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(8, this.opacity);
      }
      return size;
    }

    @Override
    public AssetTransform mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          case 9: {
            this.anchorX = input.readDouble();
            break;
          }
          case 17: {
            this.anchorY = input.readDouble();
            break;
          }
          case 25: {
            this.positionX = input.readDouble();
            break;
          }
          case 33: {
            this.positionY = input.readDouble();
            break;
          }
          case 41: {
            this.scaleX = input.readDouble();
            break;
          }
          case 49: {
            this.scaleY = input.readDouble();
            break;
          }
          case 57: {
            this.rotate = input.readDouble();
            break;
          }
          case 65: {
            this.opacity = input.readDouble();
            break;
          }
        }
      }
    }

    public static AssetTransform parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new AssetTransform(), data);
    }

    public static AssetTransform parseFrom(CodedInput input) throws IOException {
      return new AssetTransform().mergeFrom(input);
    }
  }

  /**
   * A fraction stored as two longs. Each part is written only when non-zero.
   */
  public static final class Rational extends NanoMessage {

    private static volatile Rational[] _emptyArray;
    public static Rational[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (Locks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Rational[0];
          }
        }
      }
      return _emptyArray;
    }

    public long num;

    /**
     * After clear, or when the field is absent from the input, den is 0. Callers dividing num by
     * den need to handle that case.
     */
    public long den;

    public Rational() {
      clear();
    }

    public Rational clear() {
      num = 0L;
      den = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.num != 0L) {
        output.b(1, this.num);
      }
      if (this.den != 0L) {
        output.b(2, this.den);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0L) {
        size += CodedOutputByteBufferNano.d(1, this.num);
      }
      if (this.den != 0L) {
        size += CodedOutputByteBufferNano.d(2, this.den);
      }
      return size;
    }

    @Override
    public Rational mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (WireFormat.skipField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.num = input.readInt64();
            break;
          }
          case 16: {
            this.den = input.readInt64();
            break;
          }
        }
      }
    }

    public static Rational parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Rational(), data);
    }

    public static Rational parseFrom(CodedInput input) throws IOException {
      return new Rational().mergeFrom(input);
    }
  }

}
