package unnamed;

/** The signed-in account changed (null when signed out). */
public interface AccountInfoListener {
    void onAccountInfo(Object accountInfo);
}
