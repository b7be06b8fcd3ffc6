// Stand-in for AppCompatActivity (appcompat, not served here): a FragmentActivity.
// The other names the code uses for it (base.BaseThemedActivity, app.base.BaseThemedActivity) extend it.
package e;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class h_2 extends FragmentActivity {
    /** getSupportFragmentManager under its obfuscated name. */
    public FragmentManager p() {
        return getSupportFragmentManager();
    }
}
