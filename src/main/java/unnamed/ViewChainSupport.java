package unnamed;

/** The steps of ChildViewBinder, under the name some bindings call them by. */
public final class ViewChainSupport extends ChildViewBinder {
}
