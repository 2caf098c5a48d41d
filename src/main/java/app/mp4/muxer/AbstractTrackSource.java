/*
 * Base track that holds the state Mp4Muxer reads from a track: a bounded sample queue that
 * producers fill and a TrackWriter drains, extensions keyed by class, track metadata and a header
 * that subclasses assign.
 */
package app.mp4.muxer;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import z0.h1_2;
import z0.t0_2;

public abstract class AbstractTrackSource implements Track {

    /**
     * Capacity 1000: once that many samples wait, put blocks and offer returns false.
     */
    public BlockingQueue<Sample> sampleQueue = new ArrayBlockingQueue<Sample>(1000);
    public HashMap<Class<? extends TrackExtension>, TrackExtension> extensions = new HashMap<Class<? extends TrackExtension>, TrackExtension>();
    public h1_2 trackMeta = new h1_2();

    public t0_2 header;

    @Override
    public t0_2 getHeader() {
        return header;
    }


    public AbstractTrackSource() {
        // Runs before any subclass constructor body.
        trackMeta.R(1);
    }

    @Override
    public BlockingQueue<Sample> getSampleQueue() {
        return sampleQueue;
    }

    @Override
    public void removeExtension(Class<? extends TrackExtension> extensionClass) {
        extensions.remove(extensionClass);
    }

    @Override
    public void addExtension(TrackExtension trackExtension) {
        // Keyed by runtime class, so a new extension replaces one of the same class, and
        // getExtension finds it only when asked for that exact class, not a supertype.
        extensions.put(trackExtension.getClass(), trackExtension);
    }

    @Override
    public <T extends TrackExtension> T getExtension(Class<T> extensionClass) {
        return (T) (extensions.get(extensionClass));
    }

    @Override
    public h1_2 getTrackMeta() {
        return trackMeta;
    }

    @Override
    public boolean isFinished() {
        // Returning false keeps Mp4Muxer's TrackWriter polling this track for as long as no
        // subclass overrides it.
        return false;
    }
}
