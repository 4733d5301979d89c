package unnamed;

/**
 * The value an Action accepts.
 */
public interface ResultData {
}
