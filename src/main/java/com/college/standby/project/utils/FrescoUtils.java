/*
 * Loads images from URL strings into Fresco SimpleDraweeView widgets, either by setting the URI
 * directly with optional rounding and border, or through a controller built around a custom image
 * request. The rounding helpers start from zero-radius RoundingParams, add a border only for a
 * positive width, set the shape, and apply it to the view's hierarchy before setting the URI. Each
 * controller builder passes the view's current controller as the old one, so Fresco can reuse it.
 */
package com.college.standby.project.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    public static void displayImage(String imgUrl, SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.setImageURI(Uri.parse(imgUrl));
    }

    /**
     * A null URL skips Uri.parse and goes straight to setImageURI, so the view shows no image; any
     * other URL is cropped to a circle.
     */
    public static void displayImageWithBorder(String imgUrl, SimpleDraweeView simpleDraweeView, float borderWidth, int borderColor) {
        if (imgUrl == null) {
            simpleDraweeView.setImageURI(imgUrl);
            return;
        }
        Uri uri = Uri.parse(imgUrl);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        if (borderWidth > 0.0f) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        roundingParams.setRoundAsCircle(true);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(uri);
    }

    /**
     * Tapping a failed load retries it, and animated images start playing as soon as they have
     * loaded.
     */
    public static void displayImageWithController(String imgUrl, SimpleDraweeView simpleDraweeView) {
        Uri uri = Uri.parse(imgUrl);
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).build());
    }

    /**
     * Progressive rendering lets a progressive JPEG show in passes as its bytes arrive.
     */
    public static void displayProgressiveImage(String imgUrl, SimpleDraweeView simpleDraweeView) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).setProgressiveRenderingEnabled(true).build();
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(simpleDraweeView.getController()).build());
    }

    /**
     * The decoded image is scaled down toward width by height pixels to save memory; the view's
     * own size is not changed.
     */
    public static void displayResizedImage(String imgUrl, SimpleDraweeView simpleDraweeView, int width, int height) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).setResizeOptions(new ResizeOptions(width, height)).build();
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).setImageRequest(imageRequest).build());
    }

    /**
     * The corner radii are in Fresco's order: top-left, top-right, bottom-right, bottom-left. A
     * border is drawn only when borderWidth > 0.
     */
    public static void displayImageWithCornerRadii(String imgUrl, SimpleDraweeView simpleDraweeView, float topLeft, float topRight, float bottomRight, float bottomLeft, float borderWidth, int borderColor) {
        Uri uri = Uri.parse(imgUrl);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        if (borderWidth > 0.0f) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(uri);
    }

    /**
     * One radius is used for all four corners, with the same border rule as
     * displayImageWithCornerRadii.
     */
    public static void displayRoundedCornerImage(String imgUrl, SimpleDraweeView simpleDraweeView, float radius, float borderWidth, int borderColor) {
        Uri uri = Uri.parse(imgUrl);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        if (borderWidth > 0.0f) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        roundingParams.setCornersRadius(radius);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(uri);
    }
}
