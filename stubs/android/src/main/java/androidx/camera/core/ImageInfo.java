// Stand-in for CameraX (not served): metadata of one camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
