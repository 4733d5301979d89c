package unnamed;

/** The answer of a verification request. */
public interface ActionHandler {
    /**
     * verified tells whether the check passed; message comes with the answer.
     */
    void onVerifyResult(boolean verified, String message);
}
