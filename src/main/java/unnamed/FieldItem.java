package unnamed;

/** A list item with a name, a label and a description besides its value. */
public class FieldItem implements DataItem {
    private final String name;
    private final String label;
    private final String description;
    private final Object value;

    /**
     * getValue hands value to the list. name, label and description are only read back and never
     * checked.
     */
    public FieldItem(String name, String label, String description, Object value) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
