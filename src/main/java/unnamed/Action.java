package unnamed;

/**
 * Callback that takes one ResultData.
 */
@FunctionalInterface
public interface Action {

    /**
     * Executes this action.
     */
    void accept(ResultData value);
}
