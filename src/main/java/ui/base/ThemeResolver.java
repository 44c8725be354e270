/*
 * Base for helpers that turn resource ids and theme attributes into concrete colors, sizes and
 * drawables. It uses the context, its resources and the attribute set captured at construction.
 * Subclasses call these final helpers rather than the framework directly.
 */
package ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.stfalcon.chatkit.R;

public abstract class ThemeResolver {

    public Context context;
    public Resources resources;
    public AttributeSet attrs;

    public ThemeResolver(Context context, AttributeSet attrs) {
        this.context = context;
        this.resources = context.getResources();
        this.attrs = attrs;
    }

    /**
     * Reads the attribute as a color through a one-entry TypedArray and returns 0 when it cannot
     * be resolved. The array is recycled because TypedArrays are pooled and must be returned after
     * use.
     */
    public final int resolveThemeColor(@AttrRes int attrRes) {
        TypedValue outValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(outValue.data, new int[]{attrRes});
        int attributeResponse = typedArray.getColor(0 /* index */, 0 /* default */);
        typedArray.recycle();
        return attributeResponse;
    }

    /**
     * ContextCompat picks the theme-aware lookup on newer API levels and the older Resources call
     * otherwise.
     */
    public final int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Converts the dimension to whole pixels for the current display density.
     */
    public final int getDimensionPixelSize(@DimenRes int dimen) {
        return resources.getDimensionPixelSize(dimen);
    }

    public final Drawable getDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * The accent and primary colors use the library's own attribute ids, while the two text colors
     * use the platform's android.R attributes.
     */
    public final int getColorAccent() {
        return resolveThemeColor(R.attr.colorAccent);
    }

    public final int getTextColorHint() {
        return resolveThemeColor(android.R.attr.textColorHint);
    }

    public final int getColorPrimary() {
        return resolveThemeColor(R.attr.colorPrimary);
    }

    public final int getColorPrimaryDark() {
        return resolveThemeColor(R.attr.colorPrimaryDark);
    }

    public final int getTextColorPrimary() {
        return resolveThemeColor(android.R.attr.textColorPrimary);
    }

    /**
     * Returns a drawable for the given resource id via ContextCompat.
     *
     * @param resId the Android resource identifier
     * @return Drawable requested resource.
     */
    public final Drawable getDrawableCompat(@DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
