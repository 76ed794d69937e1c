package com.youth.banner2.config;

/**
 * Where a banner places its indicator: the side of the bottom edge (Direction) and the margins
 * around it.
 */
public class IndicatorConfig {

    /** Indicator gravity values. */
    public interface Direction {
        int LEFT = 0;
        int CENTER = 1;
        int RIGHT = 2;
    }

    private int gravity = Direction.CENTER;
    private Margins margins = new Margins(0, 0, 0, 0);

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public Margins getMargins() {
        return margins;
    }

    public void setMargins(Margins margins) {
        this.margins = margins;
    }

    /** Margins around the indicator, in pixels. */
    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
