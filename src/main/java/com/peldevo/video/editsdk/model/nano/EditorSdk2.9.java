package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import unnamed.fcv;
import unnamed.fcw;
import unnamed.fcx;
import unnamed.fcz;

/**
 * Nested protobuf-nano message classes of the editor SDK, such as preview
 * statistics, preview events, render positions, beauty frame descriptions,
 * transitions and audio filter parameters.
 */
public interface EditorSdk2 {

  /**
   * Message with a nested PerfEntry at field 1, a double at field 2 and a string at field 3.
   * writeTo, computeSerializedSize and mergeFrom must agree on these numbers.
   */
  public static final class PreviewPlayerStats extends
      fcx {
    /**
     * The field is volatile so the unlocked first check sees the array only once it is fully
     * published. The second check under the lock keeps two racing threads from each building one.
     */
    private static volatile PreviewPlayerStats[] _emptyArray;
    public static PreviewPlayerStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new PreviewPlayerStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public PerfEntry fpsStats;
    public double startPlayingTimeSec;
    public String decoderType;

    public PreviewPlayerStats() {
      clear();
    }

    public PreviewPlayerStats clear() {
      fpsStats = null;
      startPlayingTimeSec = 0.0;
      // decoderType must stay non-null. writeTo and computeSerializedSize call equals on it
      // directly, so a null value throws instead of being skipped.
      decoderType = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.fpsStats != null) {
        output.a(1, this.fpsStats);
      }
      // Comparing bit patterns rather than using != means -0.0 is still written, since its bits
      // differ from those of 0.0. Only a plain 0.0 is left out as the default.
      if (Double.doubleToLongBits(this.startPlayingTimeSec)
          != Double.doubleToLongBits(0.0)) {
        output.a(2, this.startPlayingTimeSec);
      }
      if (!this.decoderType.equals("")) {
        output.a(3, this.decoderType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Every check below must mirror writeTo. A field counted here but not written, or written
      // but not counted, makes the size disagree with the bytes produced.
      int size = super.computeSerializedSize();
      if (this.fpsStats != null) {
        size += CodedOutputByteBufferNano.b(1, this.fpsStats);
      }
      if (Double.doubleToLongBits(this.startPlayingTimeSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.startPlayingTimeSec);
      }
      if (!this.decoderType.equals("")) {
        size += CodedOutputByteBufferNano.b(3, this.decoderType);
      }
      return size;
    }

    @Override
    public PreviewPlayerStats mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        // A tag is (field << 3) | wire type. So 10 is field 1 length-delimited, 17 is field 2 as a
        // 64-bit value, and 26 is field 3 length-delimited.
        int tag = input.a();
        switch (tag) {
          // A tag of 0 returns the message as merged so far.
          case 0:
            return this;
          case 10: {
            // An existing fpsStats is merged into rather than replaced, so a field 1 that appears
            // twice combines both occurrences.
            if (this.fpsStats == null) {
              this.fpsStats = new PerfEntry();
            }
            input.a(this.fpsStats);
            break;
          }
          case 17: {
            // For scalar fields the last occurrence in the input wins.
            this.startPlayingTimeSec = input.c();
            break;
          }
          case 26: {
            this.decoderType = input.i();
            break;
          }
          default: {
            // Any other tag goes to fcz.a. A false result ends the merge and returns what has been
            // read so far.
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PreviewPlayerStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new PreviewPlayerStats(), data);
    }

    public static PreviewPlayerStats parseFrom(
            fcv input) throws IOException {
      return new PreviewPlayerStats().mergeFrom(input);
    }
  }

  /**
   * Preview event with an enum-like eventType at field 1, a double playSec at field 2 and repeated
   * long assetIds at field 3.
   */
  public static final class PreviewEvent extends
      fcx {
    private static volatile PreviewEvent[] _emptyArray;
    public static PreviewEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new PreviewEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public int eventType;
    public double playSec;
    public long[] assetIds;

    public PreviewEvent() {
      clear();
    }

    public PreviewEvent clear() {
      eventType = 0;
      playSec = 0.0;
      // writeTo and computeSerializedSize also accept a null assetIds and treat it like an empty
      // one.
      assetIds = fcz.b;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.eventType != 0) {
        output.a(1, this.eventType);
      }
      if (Double.doubleToLongBits(this.playSec)
          != Double.doubleToLongBits(0.0)) {
        output.a(2, this.playSec);
      }
      // Each id is written unpacked, with one tag per element. mergeFrom accepts both this form
      // (tag 24) and the packed form (tag 26).
      if (this.assetIds != null && this.assetIds.length > 0) {
        for (int i = 0; i < this.assetIds.length; i++) {
          output.a(3, this.assetIds[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.eventType != 0) {
        size += CodedOutputByteBufferNano.c(1, this.eventType);
      }
      if (Double.doubleToLongBits(this.playSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.playSec);
      }
      if (this.assetIds != null && this.assetIds.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.assetIds.length; i++) {
          dataSize += CodedOutputByteBufferNano
            .c(this.assetIds[i]);
        }
        size += dataSize;
        // This adds one byte per id for its tag, because tag 24 fits in a single varint byte. For
        // example, three ids each under 128 give 3 data bytes plus 3 tag bytes, 6 in all.
        size += 1 * this.assetIds.length;
      }
      return size;
    }

    @Override
    public PreviewEvent mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.g();
            // Only 0 through 12 are accepted; any other value is dropped and eventType keeps its
            // previous value. The write side does not check this range, so an out-of-range value
            // set directly is written but lost on reading.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
                this.eventType = value;
                break;
            }
            break;
          }
          case 17: {
            this.playSec = input.c();
            break;
          }
          case 24: {
            int fterminationIndex = 24;
            int findex = fcz.b(input, fterminationIndex);
            // New ids are appended after those already present, so merging twice accumulates
            // values instead of replacing them.
            int i = this.assetIds == null ? 0 : this.assetIds.length;
            long[] newArray = new long[i + findex];
            if (i != 0) {
              System.arraycopy(this.assetIds, 0, newArray, 0, i);
            }
            // Every value but the last is followed by input.a(), the same call the outer loop uses
            // to get a tag. The last value is read alone so the outer loop's own call gets the tag
            // after the run.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.e();
              input.a();
            }
            newArray[i] = input.e();
            this.assetIds = newArray;
            break;
          }
          case 26: {
            // The packed run is read twice. The first pass only counts values; then the position
            // kept in fpackedDataPosition is restored so the second pass fills an array of exact
            // size.
            int fpackedLimit = input.c(input.k());
            int fpackedDataPosition = input.q();
            int fpackedDataSize = 0;
            while (input.o() > 0) {
              input.e();
              ++fpackedDataSize;
            }
            input.e(fpackedDataPosition);
            int i = this.assetIds == null ? 0 : this.assetIds.length;
            long[] newArray = new long[i + fpackedDataSize];
            if (i != 0) {
              System.arraycopy(this.assetIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.e();
            }
            this.assetIds = newArray;
            // fpackedLimit, taken before the run, is passed back here once the run has been read.
            input.d(fpackedLimit);
            break;
          }
          default: {
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PreviewEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new PreviewEvent(), data);
    }

    public static PreviewEvent parseFrom(
            fcv input) throws IOException {
      return new PreviewEvent().mergeFrom(input);
    }
  }

  /**
   * Render position detail with doubles at fields 1, 2 and 4 and an int trackAssetIndex at field
   * 3.
   */
  public static final class PrivateRenderPosDetail extends
      fcx {
    private static volatile PrivateRenderPosDetail[] _emptyArray;
    public static PrivateRenderPosDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new PrivateRenderPosDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    public double renderPosSec;
    public double playbackPtsSec;
    public int trackAssetIndex;
    public double trackAssetOriginalPtsSec;

    public PrivateRenderPosDetail() {
      clear();
    }

    public PrivateRenderPosDetail clear() {
      renderPosSec = 0.0;
      playbackPtsSec = 0.0;
      trackAssetIndex = 0;
      trackAssetOriginalPtsSec = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (Double.doubleToLongBits(this.renderPosSec)
          != Double.doubleToLongBits(0.0)) {
        output.a(1, this.renderPosSec);
      }
      if (Double.doubleToLongBits(this.playbackPtsSec)
          != Double.doubleToLongBits(0.0)) {
        output.a(2, this.playbackPtsSec);
      }
      if (this.trackAssetIndex != 0) {
        output.a(3, this.trackAssetIndex);
      }
      if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec)
          != Double.doubleToLongBits(0.0)) {
        output.a(4, this.trackAssetOriginalPtsSec);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.renderPosSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(1, this.renderPosSec);
      }
      if (Double.doubleToLongBits(this.playbackPtsSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.playbackPtsSec);
      }
      if (this.trackAssetIndex != 0) {
        size += CodedOutputByteBufferNano.c(3, this.trackAssetIndex);
      }
      if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(4, this.trackAssetOriginalPtsSec);
      }
      return size;
    }

    @Override
    public PrivateRenderPosDetail mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // Tag 9 is field 1 as a 64-bit value, and 33 is field 4 the same way. Tag 24 is field 3
          // as a varint.
          case 9: {
            this.renderPosSec = input.c();
            break;
          }
          case 17: {
            this.playbackPtsSec = input.c();
            break;
          }
          case 24: {
            // trackAssetIndex is taken with no range check, unlike the enum-like fields in the
            // other messages.
            this.trackAssetIndex = input.g();
            break;
          }
          case 33: {
            this.trackAssetOriginalPtsSec = input.c();
            break;
          }
          default: {
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PrivateRenderPosDetail parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new PrivateRenderPosDetail(), data);
    }

    public static PrivateRenderPosDetail parseFrom(
            fcv input) throws IOException {
      return new PrivateRenderPosDetail().mergeFrom(input);
    }
  }

  /**
   * Beauty description with a nested BeautyFilterParam at field 1, and width and height at fields
   * 2 and 3.
   */
  public static final class FrameBeautyDesc extends
      fcx {
    private static volatile FrameBeautyDesc[] _emptyArray;
    public static FrameBeautyDesc[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new FrameBeautyDesc[0];
          }
        }
      }
      return _emptyArray;
    }

    public BeautyFilterParam beautyFilter;
    public int width;
    public int height;

    public FrameBeautyDesc() {
      clear();
    }

    public FrameBeautyDesc clear() {
      beautyFilter = null;
      width = 0;
      height = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.beautyFilter != null) {
        output.a(1, this.beautyFilter);
      }
      if (this.width != 0) {
        // width and height use output.b, CodedOutputByteBufferNano.d and input.j, not the a, c and
        // g calls used for the other ints in this file. The writer, the size method and the reader
        // must change together.
        output.b(2, this.width);
      }
      if (this.height != 0) {
        output.b(3, this.height);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.beautyFilter != null) {
        size += CodedOutputByteBufferNano.b(1, this.beautyFilter);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.d(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.d(3, this.height);
      }
      return size;
    }

    @Override
    public FrameBeautyDesc mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // An existing beautyFilter is merged into rather than replaced.
            if (this.beautyFilter == null) {
              this.beautyFilter = new BeautyFilterParam();
            }
            input.a(this.beautyFilter);
            break;
          }
          case 16: {
            this.width = input.j();
            break;
          }
          case 24: {
            this.height = input.j();
            break;
          }
          default: {
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static FrameBeautyDesc parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new FrameBeautyDesc(), data);
    }

    public static FrameBeautyDesc parseFrom(
            fcv input) throws IOException {
      return new FrameBeautyDesc().mergeFrom(input);
    }
  }

  /**
   * Transition with a type at field 1 and a double duration at field 2.
   */
  public static final class TransitionParam extends
      fcx {
    private static volatile TransitionParam[] _emptyArray;
    public static TransitionParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new TransitionParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public double duration;

    public TransitionParam() {
      clear();
    }

    public TransitionParam clear() {
      type = 0;
      duration = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.type != 0) {
        output.a(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration)
          != Double.doubleToLongBits(0.0)) {
        output.a(2, this.duration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.c(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(2, this.duration);
      }
      return size;
    }

    @Override
    public TransitionParam mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.g();
            // Only 0 through 8 are taken; other values are dropped and type keeps its previous
            // value.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
                this.type = value;
                break;
            }
            break;
          }
          case 17: {
            this.duration = input.c();
            break;
          }
          default: {
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static TransitionParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new TransitionParam(), data);
    }

    public static TransitionParam parseFrom(
            fcv input) throws IOException {
      return new TransitionParam().mergeFrom(input);
    }
  }

  /**
   * Audio filter settings spread over fields 1 to 14. Each field has the same number in writeTo,
   * computeSerializedSize and mergeFrom.
   */
  public static final class AudioFilterParam extends
      fcx {
    private static volatile AudioFilterParam[] _emptyArray;
    public static AudioFilterParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (fcw.c) {
          if (_emptyArray == null) {
            _emptyArray = new AudioFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int audioChangeType;
    public int audioEffectType;
    public boolean enableDenoise;
    public boolean enableAgc;
    public long id;
    public int agcTargetEnergy;
    public int originAudioMaxValue;
    public boolean enableFade;
    public double fadeTime;
    public int noiseLevel;
    public AudioEffectParam userDefineAudioEffectParam;
    public int pitch;
    public int timbre;
    public boolean enableRealtimeAgc;

    public AudioFilterParam() {
      clear();
    }

    public AudioFilterParam clear() {
      audioChangeType = 0;
      audioEffectType = 0;
      enableDenoise = false;
      enableAgc = false;
      id = 0L;
      agcTargetEnergy = 0;
      originAudioMaxValue = 0;
      enableFade = false;
      fadeTime = 0.0;
      noiseLevel = 0;
      userDefineAudioEffectParam = null;
      pitch = 0;
      timbre = 0;
      enableRealtimeAgc = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.audioChangeType != 0) {
        output.a(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        output.a(2, this.audioEffectType);
      }
      // Booleans are written only when true, so false is never sent and reads back as the cleared
      // default.
      if (this.enableDenoise != false) {
        output.a(3, this.enableDenoise);
      }
      if (this.enableAgc != false) {
        output.a(4, this.enableAgc);
      }
      if (this.id != 0L) {
        output.a(5, this.id);
      }
      if (this.agcTargetEnergy != 0) {
        // agcTargetEnergy uses the same b, d and j calls as width and height in FrameBeautyDesc,
        // not those of the other ints here.
        output.b(6, this.agcTargetEnergy);
      }
      if (this.originAudioMaxValue != 0) {
        output.a(7, this.originAudioMaxValue);
      }
      if (this.enableFade != false) {
        output.a(8, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime)
          != Double.doubleToLongBits(0.0)) {
        output.a(9, this.fadeTime);
      }
      if (this.noiseLevel != 0) {
        output.a(10, this.noiseLevel);
      }
      if (this.userDefineAudioEffectParam != null) {
        output.a(11, this.userDefineAudioEffectParam);
      }
      if (this.pitch != 0) {
        output.a(12, this.pitch);
      }
      if (this.timbre != 0) {
        output.a(13, this.timbre);
      }
      if (this.enableRealtimeAgc != false) {
        output.a(14, this.enableRealtimeAgc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.audioChangeType != 0) {
        size += CodedOutputByteBufferNano.c(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        size += CodedOutputByteBufferNano.c(2, this.audioEffectType);
      }
      if (this.enableDenoise != false) {
        size += CodedOutputByteBufferNano.b(3, this.enableDenoise);
      }
      if (this.enableAgc != false) {
        size += CodedOutputByteBufferNano.b(4, this.enableAgc);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.c(5, this.id);
      }
      if (this.agcTargetEnergy != 0) {
        size += CodedOutputByteBufferNano.d(6, this.agcTargetEnergy);
      }
      if (this.originAudioMaxValue != 0) {
        size += CodedOutputByteBufferNano.c(7, this.originAudioMaxValue);
      }
      if (this.enableFade != false) {
        size += CodedOutputByteBufferNano.b(8, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime)
          != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.b(9, this.fadeTime);
      }
      if (this.noiseLevel != 0) {
        size += CodedOutputByteBufferNano.c(10, this.noiseLevel);
      }
      if (this.userDefineAudioEffectParam != null) {
        size += CodedOutputByteBufferNano.b(11, this.userDefineAudioEffectParam);
      }
      if (this.pitch != 0) {
        size += CodedOutputByteBufferNano.c(12, this.pitch);
      }
      if (this.timbre != 0) {
        size += CodedOutputByteBufferNano.c(13, this.timbre);
      }
      if (this.enableRealtimeAgc != false) {
        size += CodedOutputByteBufferNano.b(14, this.enableRealtimeAgc);
      }
      return size;
    }

    @Override
    public AudioFilterParam mergeFrom(
            fcv input)
            throws IOException {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.g();
            // audioChangeType accepts 0 through 13 and audioEffectType accepts 0 through 18.
            // Out-of-range values are dropped without changing the field.
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
                this.audioChangeType = value;
                break;
            }
            break;
          }
          case 16: {
            int value = input.g();
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
                this.audioEffectType = value;
                break;
            }
            break;
          }
          case 24: {
            this.enableDenoise = input.h();
            break;
          }
          case 32: {
            this.enableAgc = input.h();
            break;
          }
          case 40: {
            this.id = input.e();
            break;
          }
          case 48: {
            this.agcTargetEnergy = input.j();
            break;
          }
          case 56: {
            this.originAudioMaxValue = input.g();
            break;
          }
          case 64: {
            this.enableFade = input.h();
            break;
          }
          // Tag 73 is field 9 as a 64-bit value, 90 is field 11 length-delimited, and 112 is field
          // 14 as a varint.
          case 73: {
            this.fadeTime = input.c();
            break;
          }
          case 80: {
            this.noiseLevel = input.g();
            break;
          }
          case 90: {
            // An existing userDefineAudioEffectParam is merged into rather than replaced.
            if (this.userDefineAudioEffectParam == null) {
              this.userDefineAudioEffectParam = new AudioEffectParam();
            }
            input.a(this.userDefineAudioEffectParam);
            break;
          }
          case 96: {
            this.pitch = input.g();
            break;
          }
          case 104: {
            this.timbre = input.g();
            break;
          }
          case 112: {
            this.enableRealtimeAgc = input.h();
            break;
          }
          default: {
            if (!fcz.a(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static AudioFilterParam parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return fcx.mergeFrom(new AudioFilterParam(), data);
    }

    public static AudioFilterParam parseFrom(
            fcv input) throws IOException {
      return new AudioFilterParam().mergeFrom(input);
    }
  }
}
