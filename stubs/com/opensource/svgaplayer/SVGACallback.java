// Stand-in for SVGAPlayer-Android (yyued; not served by the registry): only what this app calls.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
