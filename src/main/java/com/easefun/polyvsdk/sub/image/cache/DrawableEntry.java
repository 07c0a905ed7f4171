/*
 * Holds a loaded drawable with its byte size; the size is the weight ImageLoader2's memory cache
 * uses, and the setters change both in place.
 */
package com.easefun.polyvsdk.sub.image.cache;

import android.graphics.drawable.Drawable;

public class DrawableEntry
{
    /**
     * Package-private, so code in this package can read it without the getter.
     */
    Drawable drawable;
    long size;

    public DrawableEntry(Drawable drawable, long size)
    {
        this.drawable = drawable;
        this.size = size;
    }

    public Drawable getDrawable()
    {
        return drawable;
    }

    public long getSize()
    {
        return size;
    }

    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
    }

    public void setSize(long size)
    {
        this.size = size;
    }
}
