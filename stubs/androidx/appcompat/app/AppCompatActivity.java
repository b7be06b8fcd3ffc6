// Stand-in for AppCompatActivity (appcompat, not served here): a FragmentActivity.
// The other names the code uses for it (base.BaseThemedActivity, app.base.BaseThemedActivity) extend it.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
