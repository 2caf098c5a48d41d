/*
 * Defines the wvtt sample entry box, which has no fields of its own. Parsing and writing cover
 * only the child boxes, written after g()'s output, and two getters look up children by type.
 */
package media.mp4.subtitle;

import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.util.Path;

import e1.a_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import y0.c_2;

public class WvttSampleEntry extends a_2 {

    public static final String TYPE = "wvtt";

    public WvttSampleEntry() {
        super(TYPE);
    }

    @Override
    public void a(DataSource dataSource, ByteBuffer header, long contentSize, c_2 boxParser) throws IOException {
        initContainer(dataSource, contentSize, boxParser);
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(g());
        writeContainer(writableByteChannel);
    }

    /**
     * The lookup result is cast, so a vttC child of another class would throw ClassCastException.
     */
    public VttConfigBox getVttConfigBox() {
        return (VttConfigBox) Path.c(this, "vttC");
    }

    public VlabBox getVlabBox() {
        return (VlabBox) Path.c(this, "vlab");
    }
}
