// Stand-in for the camera's settings: keeps what is set.
package h;

public class CameraSettings {
    public t_2 previewSize;
    public boolean autoFocus;
    public boolean flash;

    public void setPreviewSize(t_2 previewSize) {
        this.previewSize = previewSize;
    }

    public void setAutoFocusEnabled(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setFlashEnabled(boolean flash) {
        this.flash = flash;
    }
}
