/* A stand-in for the image pipeline's RoundingParams: a circle flag and a corner radius (borders are not drawn). */
package com.facebook.drawee.generic;

public class RoundingParams {
    private boolean roundAsCircle;
    private float cornersRadius;

    public static RoundingParams fromCornersRadius(float radius) {
        return new RoundingParams().setCornersRadius(radius);
    }

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }

    public RoundingParams setCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    /** The loader rounds all corners alike, so the largest of the four radii is kept. */
    public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornersRadius = Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft));
        return this;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public RoundingParams setBorder(int color, float width) {
        return this;
    }
}
