// Stand-in for the measurement SDK's trigger eligibility check; holds the answer.
package measurement;

public class EligibilityChecker {
    public boolean eligible;

    public boolean isEligible() {
        return eligible;
    }
}
