package unnamed;

/** One colour of a colour list, as "#RRGGBB" or "#AARRGGBB". */
public final class ColorItem {
    public final String color;

    public ColorItem(String color) {
        // Stored as given; nothing here parses or checks it.
        this.color = color;
    }
}
