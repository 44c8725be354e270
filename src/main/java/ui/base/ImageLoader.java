/*
 * Callback that fills an ImageView from an optional URL and an optional extra payload.
 */
package ui.base;

import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {
    void load(ImageView imageView, @Nullable String url,
              @Nullable Object payload);
}
