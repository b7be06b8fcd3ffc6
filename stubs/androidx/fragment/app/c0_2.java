// Stand-in for AndroidX FragmentManager under its obfuscated name: FragmentManager extends it, so
// the manager an activity hands out (e.h_2.p()) is a c0_2.
package androidx.fragment.app;

public abstract class c0_2 {
}
