package com.yancy.gallerypick.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * A stand-in for the gallery picker library's image view: a plain ImageView.
 */
public class GalleryImageView extends ImageView {

    public GalleryImageView(Context context) {
        super(context);
    }
}
