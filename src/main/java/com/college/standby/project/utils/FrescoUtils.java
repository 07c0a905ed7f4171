package com.college.standby.project.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Helpers that load a URL string into a Fresco SimpleDraweeView.
 */
public class FrescoUtils {

    public static void displayImage(String imgUrl, SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.setImageURI(Uri.parse(imgUrl));
    }

    public static void displayImageWithBorder(String imgUrl, SimpleDraweeView simpleDraweeView, float borderWidth, int borderColor) {
        if (imgUrl == null) {
            simpleDraweeView.setImageURI(imgUrl);
            return;
        }
        Uri parse = Uri.parse(imgUrl);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        if (borderWidth > 0.0f) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        roundingParams.setRoundAsCircle(true);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(parse);
    }

    public static void displayImageWithController(String imgUrl, SimpleDraweeView simpleDraweeView) {
        Uri parse = Uri.parse(imgUrl);
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setUri(parse).setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).build());
    }

    public static void displayProgressiveImage(String imgUrl, SimpleDraweeView simpleDraweeView) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).setProgressiveRenderingEnabled(true).build();
        // The request is built first and handed to the controller, with the old controller reused.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(simpleDraweeView.getController()).build());
    }

    public static void displayResizedImage(String str, SimpleDraweeView simpleDraweeView, int i, int i2) {
        // The two ints go into the request built from the URL.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).setResizeOptions(new ResizeOptions(i, i2)).build();
        simpleDraweeView.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController())).setImageRequest(imageRequest).build());
    }

    /**
     * f to f4 are the corner radii in Fresco's order: top-left, top-right, bottom-right,
     * bottom-left. A border of colour i is drawn only when f5 > 0.
     */
    public static void displayImageWithCornerRadii(String str, SimpleDraweeView simpleDraweeView, float f, float f2, float f3, float f4, float f5, int i) {
        Uri parse = Uri.parse(str);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        if (f5 > 0.0f) {
            roundingParams.setBorder(i, f5);
        }
        roundingParams.setCornersRadii(f, f2, f3, f4);
        // Rounding is set on the hierarchy before the URI so the loaded image picks it up.
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(parse);
    }

    public static void displayRoundedCornerImage(String str, SimpleDraweeView simpleDraweeView, float f, float f2, int i) {
        Uri parse = Uri.parse(str);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0f);
        // The border is added only for a positive width.
        if (f2 > 0.0f) {
            roundingParams.setBorder(i, f2);
        }
        roundingParams.setCornersRadius(f);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(parse);
    }
}
