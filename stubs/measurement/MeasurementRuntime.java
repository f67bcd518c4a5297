// Stand-in for the measurement SDK's runtime: holds eligibility, logger and facade.
package measurement;

public class MeasurementRuntime {
    public EligibilityChecker eligibility = new EligibilityChecker();
    public Logger logger = new Logger();
    public MeasurementFacade facade = new MeasurementFacade();

    static void check(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void checkEligibility(EligibilityChecker part) {
        check(part);
    }

    public static void checkLogger(Logger part) {
        check(part);
    }

    public static void checkFacade(MeasurementFacade part) {
        check(part);
    }
}
