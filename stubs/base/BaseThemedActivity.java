// Stand-in for AppCompatActivity under another name: see e.h_2.
package base;

public class BaseThemedActivity extends e.h_2 {
}
