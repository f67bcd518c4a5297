// Stand-in for the camera preview size.
package h;

public class t_2 {
}
