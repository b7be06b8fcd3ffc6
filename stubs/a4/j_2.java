// Stand-in for LoadAdError (Google Mobile Ads, not served here).
package a4;

public class j_2 {
    /** the message */
    public final String b;

    public j_2(String message) {
        this.b = message;
    }
}
