// Stand-in for androidx.camera.core.CameraSelector (androidx.camera is not served by the
// registry): names a camera by the side of the device it faces.
package androidx.camera.core;

public final class CameraSelector {
  public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector("front");
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector("back");

  private final String facing;

  private CameraSelector(String facing) {
    this.facing = facing;
  }

  @Override
  public String toString() {
    return "CameraSelector{" + facing + "}";
  }
}
