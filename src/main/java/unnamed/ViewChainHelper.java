package unnamed;

/** The steps of ViewBinder, under the name some bindings call them by. */
public final class ViewChainHelper extends ViewBinder {
}
