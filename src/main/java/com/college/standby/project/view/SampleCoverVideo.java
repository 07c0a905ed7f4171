/*
 * Stacks two children in a FrameLayout: a centre-cropped ImageView that fills the view, and a
 * title TextView pinned to the top. The title is added second, so it draws over the cover.
 * loadCoverImage fetches the image with Glide and setTitle sets the text.
 */
package com.college.standby.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.college.standby.project.R;
import com.college.standby.project.utils.CommonUtils;

/**
 * The short-video player view. This build has no video engine, so it shows the video's cover image
 * with its title over it.
 */
public class SampleCoverVideo extends FrameLayout {

    private final ImageView coverImage;
    private final TextView titleText;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleText = new TextView(context);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.font_color_ff));
        titleText.setTextSize(16);
        // Padding is in raw pixels, while setTextSize(16) is read as sp.
        titleText.setPadding(32, 32, 32, 32);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * An empty address leaves the cover blank.
     */
    public void loadCoverImage(String url) {
        // Clearing the drawable for an empty address keeps an earlier cover from staying on
        // screen.
        if (CommonUtils.isNonEmpty(url)) {
            Glide.with(coverImage).load(url).into(coverImage);
        } else {
            coverImage.setImageDrawable(null);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
