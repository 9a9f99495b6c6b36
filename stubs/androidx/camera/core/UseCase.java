// Stand-in for androidx.camera.core.UseCase (androidx.camera is not served by the registry): the
// common base of the camera use cases a camera provider binds; it holds the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
  private CameraSelector boundCamera;

  /** The camera ProcessCameraProvider bound this use case to, or null while unbound. */
  public CameraSelector getBoundCamera() {
    return boundCamera;
  }

  public void setBoundCamera(CameraSelector camera) {
    boundCamera = camera;
  }
}
