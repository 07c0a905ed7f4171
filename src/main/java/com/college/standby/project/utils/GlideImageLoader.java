/*
 * Adapts Glide to the gallery picker's ImageLoader interface: each image is loaded by path into
 * the picker's view with a placeholder, and clearMemoryCache does nothing.
 */
package com.college.standby.project.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.college.standby.project.R;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        // Only context and the path are used; the activity and the size are ignored.
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.gallery_pick_photo)).into(galleryImageView);
    }
}
