// Stand-in for SVGAPlayer-Android (yyued; not served by the registry): only what this app calls.
package com.opensource.svgaplayer;

/** Frames location .. location + length - 1. */
public class SVGARange {
    private final int location;
    private final int length;

    public SVGARange(int location, int length) {
        this.location = location;
        this.length = length;
    }

    public int getLocation() {
        return location;
    }

    public int getLength() {
        return length;
    }
}
