// Stand-in for FormError (Google UMP, not served here).
package d7;

public class e_2 {
    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
