// Stand-in for androidx.camera.core.UseCase (androidx.camera is not served by the registry): the
// common base of the camera use cases a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {}
