// Stand-in for Glide's RequestManager (Glide is not served here): loads a drawable into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(drawable);
    }

    public static class RequestBuilder {
        private final Drawable drawable;
        public float sizeMultiplier = 1f;

        RequestBuilder(Drawable drawable) {
            this.drawable = drawable;
        }

        /** sizeMultiplier */
        public RequestBuilder A(float multiplier) {
            sizeMultiplier = multiplier;
            return this;
        }

        public void into(ImageView view) {
            view.setImageDrawable(drawable);
        }
    }
}
