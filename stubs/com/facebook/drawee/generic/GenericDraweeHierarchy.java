/* A stand-in for the image pipeline's drawee hierarchy: holds the rounding the view applies to its next load. */
package com.facebook.drawee.generic;

public class GenericDraweeHierarchy {
    private RoundingParams roundingParams;

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
