/* A stand-in for the image pipeline's DraweeController: what a drawee view loads (here, one image request). */
package com.facebook.drawee.interfaces;

import com.facebook.imagepipeline.request.ImageRequest;

public interface DraweeController {
    /** The request this controller loads; null when built without a URI. */
    ImageRequest getImageRequest();
}
