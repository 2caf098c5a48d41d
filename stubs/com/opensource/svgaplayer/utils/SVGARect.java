// Stand-in for SVGAPlayer-Android (yyued; not served by the registry): only what this app calls.
package com.opensource.svgaplayer.utils;

public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double x, double y, double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
