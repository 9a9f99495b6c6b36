// Stand-in for androidx.camera.core.ImageCapture (androidx.camera is not served by the registry):
// the still-picture use case. Once bound to a camera it writes one frame, a plain 640x480 JPEG of a
// single colour (darker for the front camera), to the requested file and reports it saved; unbound,
// it reports the failure. Callbacks run on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
  public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

  private final int captureMode;

  private ImageCapture(int captureMode) {
    this.captureMode = captureMode;
  }

  public void takePicture(
      OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
    CameraSelector camera = getBoundCamera();
    if (camera == null) {
      executor.execute(
          () ->
              callback.onError(
                  new ImageCaptureException(
                      "Not bound to a valid camera (capture mode " + captureMode + "): "
                          + outputFileOptions.file + " not written")));
      return;
    }
    Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
    frame.eraseColor(camera == CameraSelector.DEFAULT_FRONT_CAMERA ? Color.DKGRAY : Color.GRAY);
    try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
      frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      executor.execute(() -> callback.onError(new ImageCaptureException(e.getMessage())));
      return;
    }
    executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
  }

  public interface OnImageSavedCallback {
    void onImageSaved(OutputFileResults outputFileResults);

    void onError(ImageCaptureException exception);
  }

  /** What a saved picture reports back. */
  public static final class OutputFileResults {}

  public static final class OutputFileOptions {
    final File file;

    private OutputFileOptions(File file) {
      this.file = file;
    }

    public static final class Builder {
      private final File file;

      public Builder(File file) {
        this.file = file;
      }

      public OutputFileOptions build() {
        return new OutputFileOptions(file);
      }
    }
  }

  public static final class Builder {
    private int captureMode;

    public Builder setCaptureMode(int captureMode) {
      this.captureMode = captureMode;
      return this;
    }

    public ImageCapture build() {
      return new ImageCapture(captureMode);
    }
  }
}
