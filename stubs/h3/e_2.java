// Stand-in for QuadFlask colorpicker's OnColorSelectedListener.
package h3;

public interface e_2 {
    void a(int selectedColor);
}
