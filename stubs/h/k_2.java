// Stand-in for the camera instance: its flags, its settings and a count of l() calls.
package h;

public class k_2 {
    public final CameraSettings d = new CameraSettings();
    public boolean s;
    public boolean u;
    public boolean v;
    public int applied;

    public void l() {
        applied++;
    }
}
