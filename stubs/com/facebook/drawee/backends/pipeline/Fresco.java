/* A stand-in for the image pipeline's entry point: only the controller builder factory the app calls. */
package com.facebook.drawee.backends.pipeline;

public final class Fresco {
    private Fresco() {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
