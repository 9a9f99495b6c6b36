// Stand-in for androidx.camera.core.ImageCapture (androidx.camera is not served by the registry):
// the still-picture use case. This machine has no camera (the provider binds none), so taking a
// picture reports the failure to the callback on the given executor and writes no file.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
  public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

  private final int captureMode;

  private ImageCapture(int captureMode) {
    this.captureMode = captureMode;
  }

  public void takePicture(
      OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
    executor.execute(
        () ->
            callback.onError(
                new ImageCaptureException(
                    "Not bound to a valid camera (capture mode " + captureMode + "): "
                        + outputFileOptions.file + " not written")));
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
