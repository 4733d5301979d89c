package unnamed;

/** The app link schemes a launch button can open. */
public final class SchemeData {

    /** One link: what it opens, and the URI that opens it. */
    public static class Scheme {
        public String name;
        public String uri;

        public Scheme(String name, String uri) {
            this.name = name;
            this.uri = uri;
        }
    }
}
