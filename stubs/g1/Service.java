// Stand-in for the remote measurement service; records the screens sent to it.
package g1;

import java.util.ArrayList;
import java.util.List;

public class Service {
    public final List<String> calls = new ArrayList<>();

    public void v0(long id, String name, String className, String packageName) {
        calls.add(id + " " + name + " " + className + " " + packageName);
    }
}
