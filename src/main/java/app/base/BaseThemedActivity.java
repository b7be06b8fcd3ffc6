// Stands in for AppCompatActivity under another name: see androidx.appcompat.app.AppCompatActivity in stubs/.
package app.base;

public class BaseThemedActivity extends androidx.appcompat.app.AppCompatActivity {
}
