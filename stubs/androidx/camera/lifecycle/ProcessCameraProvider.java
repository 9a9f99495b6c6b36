// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera is not served by
// the registry): the process-wide provider that binds camera use cases to a lifecycle. This machine
// has no camera, so binding fails the way it does on a device without the requested camera.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
  private static ProcessCameraProvider instance;

  private ProcessCameraProvider() {}

  public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    if (instance == null) {
      instance = new ProcessCameraProvider();
    }
    ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
    future.set(instance);
    return future;
  }

  /** Nothing is ever bound here, so there is nothing to unbind. */
  public void unbindAll() {}

  public void bindToLifecycle(
      LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
    throw new IllegalArgumentException(
        "No available camera can be found for " + cameraSelector + " (" + useCases.length
            + " use cases, owner " + lifecycleOwner + ")");
  }
}
