// Stand-in for androidx.camera.core.ImageCaptureException (androidx.camera is not served by the
// registry): why a picture could not be taken or saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
  public ImageCaptureException(String message) {
    super(message);
  }
}
