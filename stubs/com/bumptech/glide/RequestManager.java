// Stand-in for Glide's RequestManager (Glide is not served here): loads a drawable into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public final Context context;
    /** the default request options */
    public RequestOptions requestOptions = new RequestOptions();

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Drawable drawable) {
        RequestBuilder builder = new RequestBuilder(drawable);
        builder.options = requestOptions;
        return builder;
    }

    public static class RequestBuilder {
        private final Drawable drawable;
        public float sizeMultiplier = 1f;
        RequestOptions options;

        RequestBuilder(Drawable drawable) {
            this.drawable = drawable;
        }

        public RequestBuilder sizeMultiplier(float multiplier) {
            sizeMultiplier = multiplier;
            return this;
        }

        /**
         * Sets the drawable at once and ignores sizeMultiplier. Glide loads asynchronously and
         * scales by the multiplier.
         */
        public void into(ImageView view) {
            if (drawable == null && options != null && options.placeholder != 0) {
                view.setImageResource(options.placeholder);
            } else {
                view.setImageDrawable(drawable);
            }
        }
    }
}
