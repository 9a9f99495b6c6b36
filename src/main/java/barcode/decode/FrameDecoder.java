/*
 * Turns one camera frame into a decode result. It rotates the raw bytes when needed, crops them to
 * a frame rectangle, and runs the reader on a binarized luminance image, retrying on the inverted
 * image if the first pass throws DecodeException. The fields must be set before decode is called,
 * with frameData a byte array and frameSize and both hint fields Size objects. The reader is reset
 * once decoding finishes, whether it succeeds or throws.
 */
package barcode.decode;

import binarizer.HybridBinarizer;
import bitmap.BinaryBitmap;
import common.Cropper;
import decoding.BarcodeReader;
import decoding.DecodeException;
import decoding.DecodeResult;
import decoding.InvertingSource;
import decoding.PlanarSource;

public final class FrameDecoder {
    public boolean mirrored;
    public int rotation;
    public Object frameData;
    public Object frameSize;
    public Object hints;
    public Object fallbackHints;
    public Rect2 reader;

    public final DecodeResult decode(BarcodeReader barcodeReader) {
        DecodeResult result;
        int frameWidth = ((Size) this.frameSize).width;
        int frameHeight = ((Size) this.frameSize).height;
        byte[] frameData = (byte[]) this.frameData;
        // A rotation of 0 or 360 uses the bytes as given; any other value must be 90, 180 or 270.
        if (this.rotation != 0 && this.rotation != 360) {
            if ((this.rotation % 90) != 0 || this.rotation < 0 || this.rotation > 270) {
                throw new IllegalArgumentException("Invalid rotation (valid: 0, 90, 180, 270)");
            }
            byte[] data = new byte[frameData.length];
            int size = frameWidth * frameHeight;
            // For 90: swap and flipX, no flipY. For 180: flipX and flipY, no swap. For 270: swap
            // and flipY, with flipX false because 270 % 270 is 0.
            boolean swap = (this.rotation % 180) != 0;
            boolean flipX = (this.rotation % 270) != 0;
            boolean flipY = this.rotation >= 180;
            // Rotates the luma plane and the interleaved chroma plane that follows it
            for (int i = 0; i < frameHeight; i++) {
                for (int j = 0; j < frameWidth; j++) {
                    int y = (i * frameWidth) + j;
                    // Chroma bytes start after the width*height luma bytes, with one chroma row
                    // per two luma rows, stored as byte pairs at even columns, so j & -2 rounds
                    // down to the start of the pair.
                    int uv = (((i >> 1) * frameWidth) + size) + (j & -2);
                    int uv1 = uv + 1;
                    int outWidth = swap ? frameHeight : frameWidth;
                    int outHeight = swap ? frameWidth : frameHeight;
                    int x2 = swap ? i : j;
                    int y2 = swap ? j : i;
                    if (flipX) {
                        x2 = (outWidth - x2) - 1;
                    }
                    if (flipY) {
                        y2 = (outHeight - y2) - 1;
                    }
                    int uv2 = (((y2 >> 1) * outWidth) + size) + (x2 & -2);
                    int uv3 = uv2 + 1;
                    data[(y2 * outWidth) + x2] = (byte) (frameData[y] & 255);
                    data[uv2] = (byte) (frameData[uv] & 255);
                    data[uv3] = (byte) (frameData[uv1] & 255);
                }
            }
            frameData = data;
        }
        // Rotated sizes: a 640x480 frame at 90 degrees becomes 480 wide and 640 high.
        int width = (this.rotation == 90 || this.rotation == 270) ? frameHeight : frameWidth;
        int height = (this.rotation == 90 || this.rotation == 270) ? frameWidth : frameHeight;
        Rect2 frameRect = Cropper.getFrameRect(width, height, this.reader, (Size) this.hints, (Size) this.fallbackHints);
        int cropWidth = frameRect.right - frameRect.left;
        int cropHeight = frameRect.bottom - frameRect.top;
        // An empty or negative crop returns null without calling the reader.
        if (cropWidth < 1 || cropHeight < 1) {
            result = null;
        } else {
            PlanarSource planarYUVLuminanceSource = new PlanarSource(frameData, width, height, frameRect.left, frameRect.top, cropWidth, cropHeight, this.mirrored);
            try {
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource));
                if (barcodeReader.readers == null) {
                    barcodeReader.setHints(null);
                }
                result = barcodeReader.decode(binaryBitmap);
            } catch (DecodeException e) {
                BinaryBitmap binaryBitmap2 = new BinaryBitmap(new HybridBinarizer(new InvertingSource(planarYUVLuminanceSource)));
                if (barcodeReader.readers == null) {
                    barcodeReader.setHints(null);
                }
                result = barcodeReader.decode(binaryBitmap2);
            } finally {
                barcodeReader.reset();
            }
        }
        return result;
    }
}
