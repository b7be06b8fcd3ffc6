// Stand-in for AndroidX FragmentActivity under its obfuscated name: FragmentActivity extends it,
// so every fragment host is a q_2 (what Fragment.l() returns).
package androidx.fragment.app;

import android.app.Activity;

public class q_2 extends Activity {
}
