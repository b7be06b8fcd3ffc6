// Stand-in for Glide's RequestOptions (Glide is not served here): only the placeholder.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;

    public RequestOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    /** these options with the other's set values laid over them */
    public RequestOptions apply(RequestOptions other) {
        RequestOptions merged = new RequestOptions();
        merged.placeholder = other.placeholder != 0 ? other.placeholder : placeholder;
        return merged;
    }
}
