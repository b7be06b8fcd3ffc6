// Stand-in for Glide's RequestOptions (Glide is not served here): only the placeholder.
package a3;

public class h_2 {
    public int placeholder;

    /** placeholder */
    public h_2 h(int resId) {
        placeholder = resId;
        return this;
    }

    /** apply: these options with the other's set values laid over them */
    public h_2 a(h_2 other) {
        h_2 merged = new h_2();
        merged.placeholder = other.placeholder != 0 ? other.placeholder : placeholder;
        return merged;
    }
}
