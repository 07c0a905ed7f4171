package cn.qqtheme.framework.widget;

/**
 * A stand-in for the picker library's wheel view: only its divider settings, which the plain
 * pickers here use to colour the line under their top bar.
 */
public class WheelView {

    public static class DividerConfig {
        int color = 0xFF999999;
        int alpha = 255;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * The colour with the set alpha applied.
         */
        public int getColor() {
            return (color & 0x00FFFFFF) | (alpha << 24);
        }
    }

    /**
     * The older name of DividerConfig.
     */
    public static class LineConfig extends DividerConfig {
    }
}
