// Stand-in for the consent SDK's form load callback.
package consent;

public interface FormLoadCallback {
    void onConsentFormLoadFailure(FormError error);
}
