// Stand-in for the measurement SDK's facade task; running records its kind on the facade.
package measurement;

public class FacadeTask implements Runnable {
    public final MeasurementFacade facade;
    public final int kind;

    public FacadeTask(MeasurementFacade facade, int kind) {
        this.facade = facade;
        this.kind = kind;
    }

    @Override
    public void run() {
        facade.tasks.add(kind);
    }
}
