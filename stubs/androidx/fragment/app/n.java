// Stand-in for AndroidX Fragment under its obfuscated name: a plain Fragment.
package androidx.fragment.app;

public class n extends Fragment {
}
