/*
 * A stand-in for the image pipeline's SimpleDraweeView: an ImageView that loads its URI (http(s), file,
 * content or res:<resource id>) with Glide, applying the hierarchy's rounding and the request's resize.
 * The android:src given in XML stays as the placeholder and error image. Borders are not drawn.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class SimpleDraweeView extends ImageView {
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();
    private final Drawable placeholder;
    private DraweeController controller;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The placeholder and error image come from android:src here, while Fresco's own view
        // takes them from its placeholderImage and failureImage attributes.
        placeholder = getDrawable();
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        load(controller == null ? null : controller.getImageRequest());
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(uri == null ? null : Fresco.newDraweeControllerBuilder().setUri(uri).build());
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    private void load(ImageRequest request) {
        Uri uri = request == null ? null : request.getSourceUri();
        Object model = uri;
        if (uri != null && "res".equals(uri.getScheme()) && uri.getLastPathSegment() != null) {
            model = Integer.valueOf(uri.getLastPathSegment());
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        RoundingParams rounding = hierarchy.getRoundingParams();
        if (rounding != null && rounding.getRoundAsCircle()) {
            options = options.circleCrop();
        } else if (rounding != null && rounding.getCornersRadius() > 0) {
            // The radius is cut to whole pixels here, so 7.9 becomes 7, while Fresco rounds with
            // the float radius as given.
            options = options.transform(new RoundedCorners((int) rounding.getCornersRadius()));
        }
        if (request != null && request.getResizeOptions() != null) {
            options = options.override(request.getResizeOptions().width, request.getResizeOptions().height);
        }
        Glide.with(this).load(model).apply(options).into(this);
    }
}
