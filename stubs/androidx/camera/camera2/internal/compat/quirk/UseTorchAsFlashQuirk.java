// Stand-in for the CameraX quirk of devices that must use the torch as flash.
package androidx.camera.camera2.internal.compat.quirk;

public class UseTorchAsFlashQuirk {
}
