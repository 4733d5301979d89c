package unnamed;

/** An item of a list that shows values (a FieldItem adds its name, label and description). */
public interface DataItem {
    /**
     * FieldItem returns the value it was built with.
     */
    Object getValue();
}
