// Stand-in for CameraX (not served): base of the use cases bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
}
