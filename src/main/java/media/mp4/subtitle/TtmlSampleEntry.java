/*
 * Reads and writes a sample entry box of type stpp that carries three strings, namespace,
 * schemaLocation and auxiliaryMimeTypes, ahead of its child boxes. Parsing reads the strings in
 * that order and hands the rest to initContainer. getBox and getSize use the same layout, so their
 * byte counts track the string lengths.
 */
package media.mp4.subtitle;

import com.googlecode.mp4parser.DataSource;

import e1.a_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import y0.c_2;
import y0.f_2;
import y0.i_2;

public class TtmlSampleEntry extends a_2 {

    public static final String TYPE = "stpp";

    /**
     * Each string's length plus one byte enters the serialized size, so setting one changes
     * getSize.
     */
    public String namespace = "";
    public String schemaLocation = "";
    public String auxiliaryMimeTypes = "";

    @Override
    public void a(DataSource dataSource, ByteBuffer header, long contentSize, c_2 boxParser) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        dataSource.read((ByteBuffer) byteBuffer.rewind());
        // f_2.i reads from offset 6 of the 8 bytes just read, and its result is kept in e.
        byteBuffer.position(6);
        e = f_2.i(byteBuffer);

        // Each string is read from a 1024-byte window at the current spot, then the source moves
        // just past its length plus one byte. With namespace "ns" and the other two empty, the
        // three reads end at oldPosition + 3, + 4 and + 5.
        long oldPosition = dataSource.position();

        ByteBuffer tmp = ByteBuffer.allocate(1024);
        dataSource.read((ByteBuffer) tmp.rewind());
        namespace = f_2.g((ByteBuffer) tmp.rewind());
        dataSource.position(oldPosition + namespace.length() + 1);

        dataSource.read((ByteBuffer) tmp.rewind());
        schemaLocation = f_2.g((ByteBuffer) tmp.rewind());
        dataSource.position(oldPosition + namespace.length() + schemaLocation.length() + 2);

        dataSource.read((ByteBuffer) tmp.rewind());
        auxiliaryMimeTypes = f_2.g((ByteBuffer) tmp.rewind());
        dataSource.position(oldPosition + namespace.length() + schemaLocation.length() + auxiliaryMimeTypes.length() + 3);

        // The remaining child content shrinks by the header, the three lengths and their three
        // extra bytes.
        contentSize -= header.remaining() + namespace.length() + schemaLocation.length() + auxiliaryMimeTypes.length() + 3;
        initContainer(dataSource, contentSize, boxParser);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public String getAuxiliaryMimeTypes() {
        return auxiliaryMimeTypes;
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(g());
        // ByteBuffer.allocate zero-fills, so bytes 0 to 5 go out as zeros before e is written at
        // offset 6.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8 + namespace.length() + schemaLocation.length() + auxiliaryMimeTypes.length() + 3);
        byteBuffer.position(6);
        i_2.f(byteBuffer, e);
        i_2.o(byteBuffer, namespace);
        i_2.o(byteBuffer, schemaLocation);
        i_2.o(byteBuffer, auxiliaryMimeTypes);
        writableByteChannel.write((ByteBuffer) byteBuffer.rewind());

        writeContainer(writableByteChannel);
    }

    @Override
    public long getSize() {
        long size = getContainerSize() + 8 + namespace.length() + schemaLocation.length() + auxiliaryMimeTypes.length() + 3;
        // Adds 16 when c is set or the total would reach 2^32, else 8; a 100-byte container with
        // namespace "ns" gives 100 + 8 + 2 + 3 = 113, then 121.
        size += (c || (size + 8) >= (1L << 32)) ? 16 : 8;
        return size;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setSchemaLocation(String schemaLocation) {
        this.schemaLocation = schemaLocation;
    }

    public void setAuxiliaryMimeTypes(String auxiliaryMimeTypes) {
        this.auxiliaryMimeTypes = auxiliaryMimeTypes;
    }

    public TtmlSampleEntry() {
        super(TYPE);
    }

}
