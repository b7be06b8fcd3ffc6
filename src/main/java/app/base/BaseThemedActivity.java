// Stands in for AppCompatActivity under another name: see e.h_2 in stubs/.
package app.base;

public class BaseThemedActivity extends e.h_2 {
}
