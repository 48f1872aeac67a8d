// Stand-in for the native editing engine's Java class model.nano.EditorSdk2Jni (the protobuf-nano
// replies of the JNI calls), written from its callers (EditorSdk2Utils, PreviewPlayer): each reply
// holds an error code (field 1, 0 = success) and its payload (field 2).
package com.peldevo.video.editsdk.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Six protobuf-nano reply messages that differ only in the type of their field-2 payload, each
 * filled by parseFrom from a byte array. writeTo and computeSerializedSize skip an errorCode of 0
 * and a null payload, so a reply with code 0 and no payload serializes to zero bytes. mergeFrom
 * reads tag 8 ((1 << 3) | 0, a varint) into errorCode and tag 18 ((2 << 3) | 2, length-delimited)
 * into the payload. It creates the payload the first time that field appears and merges into the
 * existing one if the field repeats. Other tags are skipped, and reading ends at tag 0 (end of
 * input) or at a tag parseUnknownField rejects. clear() sets cachedSize back to -1, so the next
 * size request computes it again.
 */
public interface EditorSdk2Jni {

    final class CreateProjectNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.VideoEditorProject project;

        public CreateProjectNativeReturnValue() {
            clear();
        }

        public CreateProjectNativeReturnValue clear() {
            errorCode = 0;
            project = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (project != null) {
                output.writeMessage(2, project);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (project != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, project);
            }
            return size;
        }

        @Override
        public CreateProjectNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (project == null) {
                            project = new EditorSdk2.VideoEditorProject();
                        }
                        input.readMessage(project);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CreateProjectNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateProjectNativeReturnValue(), data);
        }
    }

    final class OpenFileNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.ProbedFile file;

        public OpenFileNativeReturnValue() {
            clear();
        }

        public OpenFileNativeReturnValue clear() {
            errorCode = 0;
            file = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (file != null) {
                output.writeMessage(2, file);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (file != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, file);
            }
            return size;
        }

        @Override
        public OpenFileNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (file == null) {
                            file = new EditorSdk2.ProbedFile();
                        }
                        input.readMessage(file);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenFileNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenFileNativeReturnValue(), data);
        }
    }

    final class OpenTrackAssetNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.TrackAsset asset;

        public OpenTrackAssetNativeReturnValue() {
            clear();
        }

        public OpenTrackAssetNativeReturnValue clear() {
            errorCode = 0;
            asset = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (asset != null) {
                output.writeMessage(2, asset);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, asset);
            }
            return size;
        }

        @Override
        public OpenTrackAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (asset == null) {
                            asset = new EditorSdk2.TrackAsset();
                        }
                        input.readMessage(asset);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenTrackAssetNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenTrackAssetNativeReturnValue(), data);
        }
    }

    final class OpenAudioAssetNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.AudioAsset asset;

        public OpenAudioAssetNativeReturnValue() {
            clear();
        }

        public OpenAudioAssetNativeReturnValue clear() {
            errorCode = 0;
            asset = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (asset != null) {
                output.writeMessage(2, asset);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, asset);
            }
            return size;
        }

        @Override
        public OpenAudioAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (asset == null) {
                            asset = new EditorSdk2.AudioAsset();
                        }
                        input.readMessage(asset);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenAudioAssetNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenAudioAssetNativeReturnValue(), data);
        }
    }

    final class OpenSubAssetNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.SubAsset asset;

        public OpenSubAssetNativeReturnValue() {
            clear();
        }

        public OpenSubAssetNativeReturnValue clear() {
            errorCode = 0;
            asset = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (asset != null) {
                output.writeMessage(2, asset);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, asset);
            }
            return size;
        }

        @Override
        public OpenSubAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (asset == null) {
                            asset = new EditorSdk2.SubAsset();
                        }
                        input.readMessage(asset);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenSubAssetNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenSubAssetNativeReturnValue(), data);
        }
    }

    final class OpenAnimatedSubAssetNativeReturnValue extends MessageNano {

        public int errorCode;
        public EditorSdk2.AnimatedSubAsset asset;

        public OpenAnimatedSubAssetNativeReturnValue() {
            clear();
        }

        public OpenAnimatedSubAssetNativeReturnValue clear() {
            errorCode = 0;
            asset = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorCode != 0) {
                output.writeInt32(1, errorCode);
            }
            if (asset != null) {
                output.writeMessage(2, asset);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
            }
            if (asset != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, asset);
            }
            return size;
        }

        @Override
        public OpenAnimatedSubAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errorCode = input.readInt32();
                        break;
                    case 18:
                        if (asset == null) {
                            asset = new EditorSdk2.AnimatedSubAsset();
                        }
                        input.readMessage(asset);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenAnimatedSubAssetNativeReturnValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenAnimatedSubAssetNativeReturnValue(), data);
        }
    }
}
