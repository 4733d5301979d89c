package unnamed;

/**
 * The value an Action accepts; the release build kept no members of it.
 */
public interface ResultData {
}
