// Stand-in for androidx.camera.core.Preview (androidx.camera is not served by the registry): the
// preview use case, holding the surface provider its frames would be drawn into.
package androidx.camera.core;

public final class Preview extends UseCase {
  /** Where a camera's preview frames go (a PreviewView hands one out). */
  public interface SurfaceProvider {}

  private SurfaceProvider surfaceProvider;

  private Preview() {}

  public SurfaceProvider getSurfaceProvider() {
    return surfaceProvider;
  }

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
