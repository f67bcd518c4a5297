// Stand-in for the consent SDK's consent info request.
package consent;

public class ConsentRequest {
    public int starts;

    public void start() {
        starts++;
    }
}
