// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera is not served by
// the registry): the process-wide provider that binds camera use cases to a lifecycle. Each camera
// a selector names is there; binding hands it to the use cases until they are unbound or the
// lifecycle ends.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
  private static ProcessCameraProvider instance;

  private final List<UseCase> bound = new ArrayList<>();

  private ProcessCameraProvider() {}

  public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    if (instance == null) {
      instance = new ProcessCameraProvider();
    }
    ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
    future.set(instance);
    return future;
  }

  public void unbindAll() {
    for (UseCase useCase : bound) {
      useCase.setBoundCamera(null);
    }
    bound.clear();
  }

  public void bindToLifecycle(
      LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
    for (UseCase useCase : useCases) {
      useCase.setBoundCamera(cameraSelector);
    }
    bound.addAll(Arrays.asList(useCases));
    lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
      if (event != Lifecycle.Event.ON_DESTROY) return;
      for (UseCase useCase : useCases) {
        useCase.setBoundCamera(null);
        bound.remove(useCase);
      }
    });
  }
}
