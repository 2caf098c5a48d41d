/*
 * Builds a fragmented MP4 stream from several tracks fed in parallel. The constructor gives every
 * track a unique LongKey track ID; start then writes ftyp and moov once and launches one
 * TrackWriter thread per track. Each writer drains its track's sample queue into addSample, which
 * is synchronized on the muxer, so pendingSamples, totalDuration, lastFlushTime and sequenceNumber
 * change only under that lock. When enough duration has built up, addSample writes a moof built
 * from that track's pending samples, then an mdat holding their bytes, and only then empties the
 * list, since both boxes read the same list.
 */
package app.mp4.muxer;

import c1.k_2;
import c1.l_2;
import c1.n_2;

import com.coremedia.iso.IsoFile;
import com.googlecode.mp4parser.util.Mp4Arrays;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import pool.CachedId;
import pool.LongKey;
import pool.PackedFlags;
import pool.SignalMarker;
import pool.SimpleMarker;
import pool.TokenMarker;

import z0.a1_2;
import z0.c1_2;
import z0.e0_2;
import z0.e1_2;
import z0.f0_2;
import z0.g0_2;
import z0.g1_2;
import z0.i0_2;
import z0.j0_2;
import z0.k0_2;
import z0.m1_2;
import z0.m_2;
import z0.o_2;
import z0.p_2;
import z0.t_2;
import z0.u0_2;
import z0.v0_2;
import z0.w0_2;
import z0.y_2;
import z0.z0_2;
import z0.z_2;

/**
 * The Mp4Muxer writes a fragmented Mp4 file from a given set of <code>Track</code>s.
 */
public class Mp4Muxer implements Muxer {
    public Track[] tracks;
    /**
     * Taken once at construction and used for both creation and modification times in tkhd and
     * mvhd.
     */
    public Date startTime;
    public final OutputStream output;
	/**
	 * One list per track; a list must exist for a track before addSample runs for it, since it is
	 * fetched and appended to without a null check. size() counts tracks, not samples.
	 */
	public Map<Track, List<Sample>> pendingSamples = new HashMap<Track, List<Sample>>();
    /**
     * Starts at 1 and is advanced after each moof is built; createMoofBox passes its current value
     * to addDecodeTime.
     */
    public long sequenceNumber = 1;
    /**
     * Value of totalDuration at the last flush; addSample compares against it and
     * addMovieFragmentHeader writes it.
     */
    public long lastFlushTime = 0;
    /**
     * Sum of sample durations from every track, each added in its own track's timescale units.
     */
    public long totalDuration = 0;
    
	/**
	 * While null, the flag check in addSample's flush condition has no effect.
	 */
	public TokenMarker audioConfig;
    public SignalMarker videoConfig;

    /**
     * Creates a Mp4Muxer that writes the given tracks to the given output stream.
	 *
     * @param tracks          the tracks that are the content of the film
     * @param writableChannel the stream that will receive the data
     */
    public Mp4Muxer(Track[] tracks, OutputStream writableChannel) {
        this.tracks = tracks;
        this.output = writableChannel;

        startTime = new Date();

        // First pass collects existing IDs and rejects a repeat, so two tracks both carrying ID 2
        // throw before any ID is assigned.
        HashSet<Long> tcisx = new HashSet<Long>();
        for (Track track : tracks) {
            if (track.getExtension(LongKey.class)!=null && tcisx.contains(track.getExtension(LongKey.class).getValue())) {
                throw new RuntimeException("There may not be two tracks with the same trackID within one file");
            }
            if (track.getExtension(LongKey.class)!=null) {
                tcisx.add(track.getExtension(LongKey.class).getValue());
            }
        }

        // find 'empty' trackID
        for (Track track : tracks) {

            // A track without an ID gets one above the current maximum: with 3 and 5 taken the
            // first keyless track gets 6 and, since 6 joins the set, the next gets 7; with none
            // taken the first gets 1.
            if (track.getExtension(LongKey.class)==null ) {
                ArrayList<Long> al = new ArrayList<Long>(tcisx);
                Collections.sort(al);
                long no = al.size()>0 ? al.get(al.size()-1) +1 : 1;
                track.addExtension(new LongKey(no));
                tcisx.add(no);

            }
        }

    }


    /**
     * Writes the ftyp and moov boxes and starts one writer per track.
     *
     * @throws IOException if writing to the output fails.
     */
    @Override
    public void start() throws IOException {
        // Wraps the same stream that addSample writes to, so ftyp and moov come first in the
        // output, ahead of every fragment.
        WritableByteChannel output = Channels.newChannel(this.output);
        createFtypBox().getBox(output);
        createMoovBox().getBox(output);

        // One thread per track so every queue is drained at once; an empty track array makes
        // newFixedThreadPool throw IllegalArgumentException.
        ExecutorService pool = Executors.newFixedThreadPool(tracks.length);
        for (Track track : tracks) {
            pool.submit(new TrackWriter(track));
        }
        // shutdown only refuses new tasks; the writers keep running and start returns without
        // waiting for them.
        pool.shutdown();
    }

    @Override
    public void close() {

    }

    public final void addSample(Track track, Sample sample) throws IOException {
        // Writers on different threads pass through this lock, so only one fragment is built and
        // written at a time.
        synchronized (this) {
            PackedFlags packedFlags = null;
            for (SampleExtension se : sample.getExtensions()) {
                if (se instanceof PackedFlags) {
                    packedFlags = (PackedFlags) se;
                } else if (se instanceof CachedId) {
                    CachedId lk = (CachedId) se;
                }
            }

            totalDuration += sample.getDuration();
            pendingSamples.get(track).add(sample);

            // Flushes once the total passes the last flush point by more than three times this
            // track's timescale: with timescale 1000 and lastFlushTime 0, samples summing to 3001
            // trigger a write. The last clause holds a flush back only when audioConfig is set and
            // the sample carries PackedFlags that are not disabled.
            if (totalDuration > lastFlushTime + track.getTimescale() * 3
                    && pendingSamples.size() > 0
                    && (audioConfig==null || packedFlags==null || packedFlags.isDisabled())) {
                WritableByteChannel output = Channels.newChannel(this.output);
                // moof goes first because its trun data offset is computed to land just past the
                // header of the mdat written next.
                createMoofBox(track).getBox(output);
                createMdatBox(track).getBox(output);
                lastFlushTime = totalDuration;
                // Only the list of the track just written is emptied.
                pendingSamples.get(track).clear();
            }
        }

    }

    /**
     * Creates a <code>dinf</code> box that contains the reference information for the media data
     *
     * @return a <code>dinf</code> box.
     */
    public z0.e createDinfBox() {
        o_2 dinf = new o_2();

        p_2 dref = new p_2();
        dinf.addBox(dref);
        m_2 url = new m_2();
        url.setFlags(1);
        dref.addBox(url);

        return dinf;
    }

    /**
     * Creates a <code>ftyp</code> box that contains the file type and the available brands.
     *
     * @return a <code>ftyp</code> box.
     */
    public z0.e createFtypBox() {
        List<String> minorBrands = new LinkedList<String>();
        minorBrands.add("isom");
        minorBrands.add("iso6");
        minorBrands.add("avc1");

        return new t_2("isom", 0, minorBrands);
    }

    public z0.e createTkhdBox(Track track) {
        f0_2 tkhd = new f0_2();
        tkhd.x(startTime);
        tkhd.A(startTime);
        tkhd.y(0);
        tkhd.B(track.getTimescale());
        tkhd.z(track.getLanguage());

        return tkhd;
    }

    public z0.e createMdiaBox(Track track) {
        e0_2 box =  new e0_2();
        box.addBox(createTkhdBox(track));
        box.addBox(createHdlrBox(track));
        box.addBox(createMinfBox(track));
        return box;
    }

    public z0.e createHdlrBox(Track track) {
        y_2 hdlr = new y_2();
        hdlr.v(track.getHandler());
        return hdlr;
    }

    /**
     * Adds a box holding dts to the fragment; createMoofBox calls it with sequenceNumber.
     */
    public final void addDecodeTime(long dts, c1.c_2 traf) {
        c1.d_2 baseMediaDecodeTimeBox = new c1.d_2();
        baseMediaDecodeTimeBox.t(dts);
        traf.addBox(baseMediaDecodeTimeBox);
    }


    public z0.e createMinfBox(Track track) {
       g0_2 minf = new g0_2();
        // The handler code picks the media header box; text and sbtl share one type, and an
        // unknown handler gets none before dinf and stbl.
        if (track.getHandler().equals("vide")) {
            minf.addBox(new m1_2());
        } else if (track.getHandler().equals("soun")) {
            minf.addBox(new z0_2());
        } else if (track.getHandler().equals("text")) {
            minf.addBox(new k0_2());
        } else if (track.getHandler().equals("subt")) {
            minf.addBox(new c1_2());
        } else if (track.getHandler().equals("hint")) {
            minf.addBox(new z_2());
        } else if (track.getHandler().equals("sbtl")) {
            minf.addBox(new k0_2());
        }

        minf.addBox(createDinfBox());
        minf.addBox(createStblBox(track));
        return minf;
    }

    public final z0.e createMoofBox(Track track) {
        c1.c_2 moof = new c1.c_2();

        // The decode-time box is added before the traf, so it precedes traf inside moof.
        addDecodeTime(sequenceNumber, moof);
        addTrafBox(track, moof);

        n_2 trun = (n_2) moof.n().get(0);
        trun.D(1);
        // moof.getSize() + 8 covers this moof plus the 8-byte mdat header written right after it,
        // which is where the first sample byte lands; a 200-byte moof gives 208. The size is
        // measured after the first D call.
        trun.D((int) (moof.getSize() + 8));
        // Advanced only after the box is built, so this moof carried the previous value.
        sequenceNumber += 1;
        return moof;

    }

    public z0.e createMoovBox() {
        i0_2 movieBox = new i0_2();

        // Order: mvhd, then one trak per track in array order, then mvex.
        movieBox.addBox(createMvhdBox());

        for (Track track : tracks) {
            movieBox.addBox(createTrakBox(track));
        }

        movieBox.addBox(createMvexBox());

        return movieBox;
    }

    public z0.e createMvexBox() {
        c1.a_2 mvex = new c1.a_2();
        c1.b_2 mehd = new c1.b_2();
        mehd.setVersion(1);
        mehd.t(0);
        mvex.addBox(mehd);
        for (Track track : tracks) {
            mvex.addBox(createTrexBox(track));
        }
        return mvex;
    }

    public z0.e createMvhdBox() {
        j0_2 mvhd = new j0_2();
        mvhd.setVersion(1);

        mvhd.G(startTime);
        mvhd.K(startTime);
        mvhd.I(0);

        // Every track's timescale is appended, and the single value Math.e derives from them is
        // passed to S.
        long[] timescales = new long[0];
        for (Track track : tracks) {
            timescales = Mp4Arrays.c(timescales, track.getTimescale());
        }
        mvhd.S(com.googlecode.mp4parser.util.Math.e(timescales));
        mvhd.L(2);

        return mvhd;
    }

    public z0.e createStblBox(Track track) {
        v0_2 stbl = new v0_2();
        // The track's own header object goes first in stbl; the other children are fresh instances
        // with no setup here.
        stbl.addBox(track.getHeader());
        stbl.addBox(new e1_2());
        stbl.addBox(new w0_2());
        stbl.addBox(new u0_2());
        stbl.addBox(new a1_2());
        return stbl;
    }

    public void addMovieFragmentHeader(k_2 traf) {
        c1.j_2 mfhd = new c1.j_2();
        mfhd.setVersion(1);
        // Still holds the previous flush point, because addSample updates lastFlushTime only after
        // the moof is built.
        mfhd.t(lastFlushTime);
        traf.addBox(mfhd);
    }

    public void addTrackFragmentHeader(Track track, k_2 traf) {
        l_2 tfhd = new l_2();


        c1.g_2 sf = new c1.g_2();

        tfhd.I(sf);
        tfhd.F(-1);
        // For every track passed to the constructor a LongKey is present by now, since the
        // constructor assigns one to each track that lacked it.
        tfhd.M(track.getExtension(LongKey.class).getValue());
        tfhd.G(true);

        traf.addBox(tfhd);
    }

    public final void addTrafBox(Track track, c1.c_2 moof) {
        k_2 traf = new k_2();
        moof.addBox(traf);

        // Order inside traf: tfhd, then mfhd, then trun.
        addTrackFragmentHeader(track, traf);

        addMovieFragmentHeader(traf);
        addTrunBox(track, traf);

        track.getExtension(SimpleMarker.class);
    }

    public z0.e createTrakBox(Track track) {
        g1_2 trackBox = new g1_2();
        trackBox.addBox(track.getTrackMeta());
        trackBox.addBox(createMdiaBox(track));
        return trackBox;
    }

    public z0.e createTrexBox(Track track) {
        c1.i_2 trex = new c1.i_2();
        trex.C(track.getTrackMeta().z());
        trex.y(1);
        trex.z(0);
        trex.B(0);
        c1.g_2 sf = new c1.g_2();
        // Only sound and subtitle handlers get fields c and d set to 2; other tracks keep the
        // values of a new g_2.
        if ("soun".equals(track.getHandler()) || "subt".equals(track.getHandler()) ) {
            sf.d = sf.c = (byte) 2;
        }
        trex.A(sf);
        return trex;
    }

    public void addTrunBox(Track track, k_2 traf) {
        n_2 trun = new n_2();
        trun.setVersion(1);
        trun.I(true);
        trun.K(true);

        // Initial capacity only; it uses the number of tracks in pendingSamples, not this track's
        // sample count.
        List<n_2.a_2> entries = new ArrayList<n_2.a_2>(pendingSamples.size());

        // Per-sample fields are switched on by track extensions: SignalMarker for composition
        // offsets, TokenMarker for flags.
        boolean sampleCompositionTimeOffsetPresent = track.getExtension(SignalMarker.class) != null;
        boolean sampleFlagsPresent = track.getExtension(TokenMarker.class) != null;
        trun.H(sampleCompositionTimeOffsetPresent);
        trun.J(sampleFlagsPresent);

        for (Sample sample : pendingSamples.get(track)) {
            n_2.a_2 entry = new n_2.a_2();

            // Bytes remaining in the buffer, read here before the mdat write consumes them.
            entry.b = sample.getContent().remaining();
            if (sampleFlagsPresent)  {
                // With TokenMarker present, every sample must carry PackedFlags, whose fields are
                // copied one by one into the entry's flags.
                PackedFlags packedFlags = SampleUtils.getExtension(sample, PackedFlags.class);
                c1.g_2 sampleFlagsBox = new c1.g_2();
                sampleFlagsBox.b = packedFlags.getKind();
                sampleFlagsBox.d = (byte) packedFlags.getStage();
                sampleFlagsBox.c = (byte) packedFlags.getLevel();
                sampleFlagsBox.e = (byte) packedFlags.getMode();
                sampleFlagsBox.g = packedFlags.isEnabled();
                sampleFlagsBox.f = (byte) packedFlags.getPhase();
                sampleFlagsBox.h = packedFlags.getCount();

               entry.c = sampleFlagsBox;
            }


            entry.a = sample.getDuration();

            // When trun.z() is true, every sample must carry a CachedId.
            if (trun.z()) {
                entry.d = SampleUtils.getExtension(sample, CachedId.class).getId();
            }

            entries.add(entry);
        }

        trun.F(entries);
        traf.addBox(trun);
    }



    /**
     * Gets a box containing the samples and prepends an appropriate box header.
     *
     * @return the media data box
     */
    public final z0.e createMdatBox(final Track track) {

        return new SimpleBox("mdat") {

            @Override
            public void getBox(WritableByteChannel writableByteChannel) throws IOException {

                // Read when getBox runs, not when the box is created, so the box must be written
                // before addSample clears the list.
                final List<Sample> tmpSamples = pendingSamples.get(track);
                final ArrayList<ByteBuffer> tmpByteBuffers = new ArrayList<ByteBuffer>();

                // Starts at 8 for the header; two samples of 100 and 50 bytes give 158.
                long contentSize = 8;
                for (Sample s : tmpSamples) {
                    ByteBuffer buffer = (ByteBuffer) s.getContent();
                    tmpByteBuffers.add(buffer);
                    contentSize += buffer.remaining();
                }

                ByteBuffer header = ByteBuffer.allocate(8);
                y0.i_2.i(header, contentSize);

                header.put(IsoFile.fourCCtoBytes(getType()));
                ((Buffer) header).rewind();
                writableByteChannel.write(header);

                for (ByteBuffer buffer : tmpByteBuffers) {
                    // Each write advances the buffer's position, so afterwards getSize for the
                    // same samples drops back toward 8.
                    writableByteChannel.write(buffer);
                }
            }

            @Override
            public long getSize() {
                // Recomputed from the current list on every call, summed the same way as in
                // getBox.
                long contentSize = 8;
                for (Sample s : pendingSamples.get(track)) {
                    contentSize += s.getContent().remaining();
                }
                return contentSize;
            }
        };
    }

    public class TrackWriter implements Callable {

        public Track track;

        public TrackWriter(Track track) {
            this.track = track;
        }

        @Override
        public Object call() throws Exception {
            do {
                try {
                    while (true) {
                        // Waits up to 100 ms; a null means the queue stayed empty that long and
                        // ends the inner loop so isFinished is checked.
                        Sample sample = track.getSampleQueue().poll(100, TimeUnit.MILLISECONDS);
                        if (sample == null) {
                            break;
                        }
                        addSample(track, sample);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!track.isFinished());
            return null;
        }
    }

}
