package com.zenritec.library.svgamodify;

import android.content.Context;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;

/**
 * Parses a downloaded .svga animation file into an SVGAVideoEntity. The SVGA player of this build
 * (a stand-in) has no movie decoder, so a file can't be parsed: every call ends in onError.
 */
public class ZenritecSVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity svgaVideoEntity);

        void onError();
    }

    private final Context context;

    public ZenritecSVGAParser(Context context) {
        this.context = context;
    }

    public void parselocal(String file, ParseCompletion completion) {
        if (completion == null) {
            return;
        }
        if (file == null || !new File(file).exists()) {
            completion.onError();
            return;
        }
        completion.onError();
    }
}
