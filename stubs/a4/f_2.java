// Stand-in for AdSize (Google Mobile Ads, not served here).
package a4;

public class f_2 {
    /** BANNER, 320x50 dp */
    public static final f_2 i = new f_2(320, 50);
    /** INVALID */
    public static final f_2 q = new f_2(0, 0);

    private final int width;
    private final int height;
    /** set for an anchored adaptive size */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
