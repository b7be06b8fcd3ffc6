// Stand-in for the compiler's string-concatenation helper that R8 placed under androidx.fragment.app.
package androidx.fragment.app;

public final class m_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
