// Stand-in for Glide's GlideBuilder (Glide is not served here): UseLifecycleInsteadOfInjectingFragments
// is one of its experiment keys.
package com.bumptech.glide;

public class GlideBuilder {
    public static final class UseLifecycleInsteadOfInjectingFragments {
    }
}
