// Stand-in for Glide's GlideBuilder under its obfuscated name (Glide is not served here): d_2 is one of
// its experiment keys.
package com.bumptech.glide;

public class c_2 {
    public static final class d_2 {
    }
}
