/* A stand-in for the image pipeline's ImageRequest: a source URI with its decode options. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;
    private final boolean progressiveRenderingEnabled;

    ImageRequest(Uri sourceUri, ResizeOptions resizeOptions, boolean progressiveRenderingEnabled) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
        this.progressiveRenderingEnabled = progressiveRenderingEnabled;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }

    public boolean getProgressiveRenderingEnabled() {
        return progressiveRenderingEnabled;
    }
}
