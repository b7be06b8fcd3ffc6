// Stand-in for AppCompatActivity under another name: see androidx.appcompat.app.AppCompatActivity.
package base;

public class BaseThemedActivity extends androidx.appcompat.app.AppCompatActivity {
}
