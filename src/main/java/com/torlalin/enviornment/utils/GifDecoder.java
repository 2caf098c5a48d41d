/*
 * Parses a GIF byte stream into full-screen ARGB bitmaps, each stored with its delay. read resets
 * state, readHeader checks the signature and reads the logical screen and global color table, and
 * readContents then walks the blocks. Graphic control extensions set the delay, disposal and
 * transparency for the next image, and a NETSCAPE2.0 block sets loopCount. Each image descriptor
 * goes to readFrame, which LZW-decodes the color indices, composes them over the prior frame in
 * buildFrameBitmap, and stores the result. Errors are recorded in errorCode instead of thrown, and
 * every read loop stops once hasError is true.
 */
package com.torlalin.enviornment.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Vector;

import text.TextBuilder2;

/**
 * Decodes a GIF stream into frame bitmaps.
 */
public class GifDecoder {

    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;
    /**
     * Size of the LZW code table, the 4096 codes that 12-bit GIF codes can address.
     */
    public static final int MAX_STACK_SIZE = 4096;
    /**
     * Delay in ms used when a graphic control extension gives zero.
     */
    public static final int DEFAULT_FRAME_DELAY = 120;
    /**
     * Delay in ms for the image being read. saveFrameState sets it to 0 after each frame, so an
     * image with no control extension of its own is stored with delay 0.
     */
    public int frameDelay = DEFAULT_FRAME_DELAY;
    public int transparentIndex;
    /**
     * A sub-block length is one byte, so 256 bytes always hold one sub-block.
     */
    public byte[] blockBuffer = new byte[256];
    public int logicalWidth;
    public int logicalHeight;
    /**
     * Composed bitmap of the frame before, used as the base for the next one.
     */
    public Bitmap previousFrame;
    /**
     * Disposal method from the latest control extension; 0 means no extension was seen since the
     * last frame.
     */
    public int disposalMethod = 0;
    public Bitmap currentFrame;
    public int frameLeft;
    public int frameTop;
    public int frameWidth;
    public int frameHeight;
    /**
     * LZW string table: each code's string is its prefix code's string plus its suffix byte.
     */
    public short[] prefixCodes;
    public byte[] suffixCodes;
    /**
     * Holds one decoded string in reverse order so it can be popped pixel by pixel.
     */
    public byte[] pixelStack;
    /**
     * One color-table index per pixel of the current image, row by row, reused across frames.
     */
    public byte[] indexPixels;
    public boolean hasGlobalColorTable;
    /**
     * Copies of the previous frame's disposal and rectangle, set by saveFrameState and read by
     * buildFrameBitmap.
     */
    public int lastDisposalMethod = 0;
    public int lastFrameLeft;
    public int lastFrameTop;
    public int lastFrameWidth;
    public int lastFrameHeight;
    public int previousBgColor;
    public int pixelAspectRatio;
    public boolean hasLocalColorTable;
    public boolean interlaced;
    public InputStream input;
    public boolean firstFrameOnly;
    public int errorCode;
    /**
     * Stays 1 unless a NETSCAPE2.0 extension supplies a value.
     */
    public int loopCount = 1;
    public int globalColorTableSize;
    public Vector<BitmapFrame> frames;
    public int frameCount;
    public int[] globalColorTable;
    public int[] localColorTable;
    /**
     * Points at the local table when the image has one, otherwise at the global table.
     */
    public int[] activeColorTable;
    public int bgColorIndex;
    public int bgColor;
    public int localColorTableSize;
    /**
     * Length byte of the last sub-block read; 0 marks a block terminator, and -1 marks end of
     * stream.
     */
    public int blockSize = 0;
    public boolean hasTransparency = false;

    /**
     * A bounds-only decode reads just the header, so outMimeType is filled without allocating
     * pixels. An unreadable file leaves it empty and gives false. The match is case-sensitive
     * here, while isGifOptions lowercases first.
     */
    public static boolean isGifFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mineType = options.outMimeType;
        if (TextUtils.isEmpty(mineType)) {
            return false;
        }
        return mineType.contains("gif");
    }

    public static boolean isGifOptions(BitmapFactory.Options options) {
        if (options == null) {
            return false;
        }
        if (options.outMimeType == null) {
            return false;
        }
        return options.outMimeType.toLowerCase().contains("gif");
    }

    public void decodePixels() {
        // readFrame rejects width times height above Integer.MAX_VALUE, so this product fits in an
        // int.
        int npix = frameWidth * frameHeight;
        if ((indexPixels == null) || (indexPixels.length < npix))
            indexPixels = new byte[npix];
        if (prefixCodes == null)
            prefixCodes = new short[MAX_STACK_SIZE];
        if (suffixCodes == null)
            suffixCodes = new byte[MAX_STACK_SIZE];
        if (pixelStack == null)
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        // LZW minimum code size. It must be at most 11 so that the first code width, dataSize + 1,
        // stays within 12 bits. Example: 8 gives clearCode 256, end code 257, first free code 258,
        // 9-bit codes and codeMask 0x1FF.
        int dataSize = readByte();
        if (dataSize < 0 || dataSize > 11) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }
        int clearCode = 1 << dataSize;
        int endOfInformation = clearCode + 1;
        int availableCode = clearCode + 2;
        int oldCode = -1;
        int currentCodeLen = dataSize + 1;
        int codeMask = (1 << currentCodeLen) - 1;
        int mask = 0;
        int dataBlockLen = 0;
        int dataBlockPointer = 0;
        int nextCodeBits = 0;
        int pixelCount = 0;
        int pi = 0;
        int first = 0;
        int topStackPointer = 0;
        // Codes below clearCode are single-pixel literals: an empty prefix and the index itself as
        // suffix.
        for (int i = 0; i < clearCode; i++) {
            prefixCodes[i] = 0;
            suffixCodes[i] = (byte) i;
        }
        // Each pass of this loop emits exactly one pixel. A new code is read only when the stack
        // of pending pixels is empty.
        while (pixelCount < npix) {
            if (topStackPointer == 0) {
                // mask counts the bits buffered in nextCodeBits. Codes are packed least
                // significant bit first, so each new byte goes above the bits already held.
                if (mask < currentCodeLen) {
                    // Refills from the next data sub-block. A length of 0 or less means the
                    // terminator or end of stream, so decoding stops and the remaining pixels are
                    // zeroed below.
                    if (dataBlockLen == 0) {
                        dataBlockLen = readBlock();
                        if (dataBlockLen <= 0) {
                            break;
                        }
                        dataBlockPointer = 0;
                    }
                    nextCodeBits += ((int) blockBuffer[dataBlockPointer] & 0xff) << mask;
                    mask += 8;
                    dataBlockPointer++;
                    dataBlockLen--;
                    continue;
                }
                // Takes the low currentCodeLen bits. Example: with 9-bit codes and 10 buffered
                // bits 0x3A5, the code is 0x1A5 and 1 bit stays buffered.
                int code = nextCodeBits & codeMask;
                nextCodeBits >>= currentCodeLen;
                mask -= currentCodeLen;
                // A code beyond the next free slot cannot be decoded, and the end code finishes
                // the image; both stop decoding.
                if (code > availableCode || code == endOfInformation) {
                    break;
                }
                // A clear code resets the code width and the table, and oldCode -1 marks the next
                // code as the first one after the reset.
                if (code == clearCode) {
                    currentCodeLen = dataSize + 1;
                    codeMask = (1 << currentCodeLen) - 1;
                    availableCode = clearCode + 2;
                    oldCode = -1;
                    continue;
                }
                // The first code after a reset is a literal, so it is output directly and no table
                // entry is added.
                if (oldCode == -1) {
                    pixelStack[topStackPointer++] = suffixCodes[code];
                    oldCode = code;
                    first = oldCode;
                    continue;
                }
                int inCode = code;
                // The code is not in the table yet. Its string is oldCode's string plus that
                // string's first pixel, so first is pushed now and oldCode is expanded in its
                // place.
                if (code == availableCode) {
                    pixelStack[topStackPointer++] = (byte) first;
                    code = oldCode;
                }
                // Follows the prefix chain back to a literal, pushing suffixes; the pixels end up
                // reversed on the stack, which the pops below undo.
                while (code > clearCode) {
                    pixelStack[topStackPointer++] = suffixCodes[code];
                    code = (int) prefixCodes[code];
                }
                first = (int) suffixCodes[code] & 0xff;
                // When the table is full, decoding stops and the remaining pixels are zeroed
                // below.
                if (availableCode >= MAX_STACK_SIZE) {
                    break;
                }
                pixelStack[topStackPointer++] = (byte) first;
                // The new entry is the previous code's string plus the first pixel of the current
                // one.
                prefixCodes[availableCode] = (short) oldCode;
                suffixCodes[availableCode] = (byte) first;
                availableCode++;
                // When availableCode reaches a power of two, the width grows one bit, up to 12.
                // Example: 0x1FF + 0x200 gives codeMask 0x3FF.
                if (((availableCode & codeMask) == 0) && (availableCode < MAX_STACK_SIZE)) {
                    currentCodeLen++;
                    codeMask += availableCode;
                }
                // Keeps the code as received, not the one rewritten in the unknown-code case.
                oldCode = inCode;
            }
            topStackPointer--;
            indexPixels[pi++] = pixelStack[topStackPointer];
            pixelCount++;
        }
        // Pixels not decoded because the data was short or stopped early get index 0.
        for (int i = pi; i < npix; i++) {
            indexPixels[i] = 0;
        }
    }

    /**
     * Also overwrites the frameDelay field, and returns -1 when n is out of range.
     */
    public int getFrameDelay(int n) {
        frameDelay = -1;
        if ((n >= 0) && (n < frameCount)) {
            frameDelay = (frames.elementAt(n)).delay;
        }
        return frameDelay;
    }

    public Bitmap getFrameBitmap(int n) {
        if (frameCount <= 0) {
            return null;
        }
        // Indices wrap, so with 3 frames n = 4 gives frame 1. n must not be negative, since a
        // negative remainder would reach elementAt.
        n = n % frameCount;
        return (frames.elementAt(n)).bitmap;
    }

    /**
     * The array length is frameCount, which equals frames.size() because readFrame increments the
     * count and adds a frame together.
     */
    public DrawableFrame[] getDrawables(Resources res, int size) {
        DrawableFrame[] dfs = new DrawableFrame[frameCount];
        for (int i = 0; i < frames.size(); i++) {
            GifDecoder.BitmapFrame bf = frames.get(i);
            dfs[i] = new DrawableFrame();
            dfs[i].drawable = new BitmapDrawable(res, bf.bitmap);
            // Every drawable gets square bounds of size by size, whatever the frame's aspect
            // ratio.
            dfs[i].drawable.setBounds(0, 0, size, size);
            dfs[i].delay = bf.delay;
        }
        return dfs;
    }

    /**
     * The last* frame state, previousFrame and loopCount are not touched here and keep values from
     * any earlier read.
     */
    public void reset() {
        errorCode = STATUS_OK;
        frameCount = 0;
        frames = new Vector<>();
        globalColorTable = null;
        localColorTable = null;
    }

    /**
     * Returns -1 at end of stream, as InputStream.read does. On an exception it returns 0 and
     * flags a format error.
     */
    public int readByte() {
        int currentByte = 0;
        try {
            currentByte = input.read();
        } catch (Exception e) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        return currentByte;
    }

    /**
     * Reads a GIF from the given stream and closes it; returns the status code.
     */
    public int read(InputStream is) {
        reset();
        if (is != null) {
            input = is;
            // Blocks are parsed only if the header and logical screen are valid.
            readHeader();
            if (!hasError()) {
                readContents();
                if (frameCount < 0) {
                    errorCode = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            errorCode = STATUS_OPEN_ERROR;
        }
        // Runs on every path, so the stream is closed even after an error; exceptions from close
        // are swallowed.
        try {
            is.close();
        } catch (Exception e) {
            // close failures are ignored
        }
        return errorCode;
    }

    /**
     * Reads the length byte, then loops because read may return fewer bytes than asked. It returns
     * the count actually read, and a short block flags a format error. At end of stream blockSize
     * is -1 and 0 is returned.
     */
    public int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = input.read(blockBuffer, n, blockSize - n);
                    if (count == -1) {
                        break;
                    }
                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n < blockSize) {
                errorCode = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    /**
     * Each entry is three bytes, red, green and blue, packed as opaque ARGB. Example: 12 34 56
     * gives 0xFF123456. A short read flags an error and returns null.
     */
    public int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            int count;
            while (n < nbytes && (count = input.read(c, n, nbytes - n)) > 0) {
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            errorCode = STATUS_FORMAT_ERROR;
        } else {
            // Always 256 entries, so any byte index from indexPixels is in range. Unused entries
            // stay 0, which buildFrameBitmap treats as transparent.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }

    /**
     * Main file parser. Reads GIF content blocks.
     */
    public void readContents() {
        // Dispatches on each block introducer byte until the 0x3B terminator or an error.
        boolean done = false;
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {
                case 0x2C: // image separator
                    readFrame();
                    if (firstFrameOnly) {
                        // stop after reaching first frame
                        return;
                    }
                    break;
                case 0x21: // extension
                    code = readByte();
                    switch (code) {
                        case 0xf9: // graphics control extension
                            readGraphicControl();
                            break;
                        case 0xff: // application extension
                            // The first sub-block of an application extension holds the 11-byte
                            // identifier.
                            readBlock();
                            String app = "";
                            for (int i = 0; i < 11; i++) {
                                app = TextBuilder2.newBuilder(app).append((char) blockBuffer[i]).toString();
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExtension();
                            } else {
                                skipBlocks(); // don't care
                            }
                            break;
                        case 0xfe:// comment extension
                            skipBlocks();
                            break;
                        case 0x01:// plain text extension
                            skipBlocks();
                            break;
                        default: // uninteresting extension
                            skipBlocks();
                    }
                    break;
                case 0x3b: // terminator
                    done = true;
                    break;
                // Any other byte ends parsing with an error, including -1 at end of stream.
                default:
                    errorCode = STATUS_FORMAT_ERROR;
            }
        }
    }

    public void readFrame() {
        frameLeft = readShort(); //图像区域的X坐标
        frameTop = readShort();//图像区域的Y坐标
        frameWidth = readShort();//图像宽度
        frameHeight = readShort();//图像高度
        // At end of stream readShort returns -1 | (-1 << 8) = -1, so a truncated descriptor is
        // caught here. The product check keeps npix in decodePixels within int range.
        if (frameLeft < 0 || frameTop < 0 || frameWidth < 0 || frameHeight < 0
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }
        int packed = readByte(); // packed fields
        hasLocalColorTable = (packed & 0x80) != 0; // 1: local color table flag
        interlaced = (packed & 0x40) != 0;  // 2: interlace flag
        // A 3-bit size field N means 2^(N+1) entries; for example, 7 gives 256.
        localColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
        if (hasLocalColorTable) {
            activeColorTable = localColorTable = readColorTable(localColorTableSize);
        } else {
            activeColorTable = globalColorTable;
            // Without a local table, a background index equal to the transparent index makes
            // bgColor 0, so disposal to background clears to transparent.
            if (bgColorIndex == transparentIndex) {
                bgColor = 0;
            }
        }
        // transparentIndex is checked against the table length before it is used as an index
        // below.
        if (activeColorTable == null) {
            errorCode = STATUS_FORMAT_ERROR;
        } else if (hasTransparency
                && (transparentIndex < 0 || transparentIndex >= activeColorTable.length)) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        if (hasError()) {
            return;
        }
        int save = 0;
        // The transparent entry is set to 0 so that buildFrameBitmap skips those pixels. It is
        // restored after the frame is built because the global table is shared by later frames.
        if (hasTransparency) {
            save = activeColorTable[transparentIndex];
            activeColorTable[transparentIndex] = 0;
        }
        decodePixels();
        // Consumes any sub-blocks left after the LZW data, up to and including the terminator.
        skipBlocks();
        if (hasError()) {
            return;
        }
        // Incremented before buildFrameBitmap, whose disposal-3 lookup depends on the new count.
        frameCount++;
        currentFrame = Bitmap.createBitmap(logicalWidth, logicalHeight, Bitmap.Config.ARGB_8888); // createimage

        buildFrameBitmap();

        frames.addElement(new BitmapFrame(currentFrame, frameDelay));
        if (hasTransparency) {
            //是透明色，恢复
            activeColorTable[transparentIndex] = save;
        }
        // Must follow the frame store so the next image composes against this one.
        saveFrameState();
    }

    public boolean hasError() {
        return errorCode != STATUS_OK;
    }

    public Bitmap getFirstFrame() {
        return getFrameBitmap(0);
    }

    /**
     * Returns the number of frames read from file.
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Returns the loop count read from file.
     */
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * Reads next 16-bit value, LSB first.
     */
    public int readShort() {
        //按顺序读字节，再移位拼接short
        return readByte() | (readByte() << 8);
    }

    public void setFirstFrameOnly(boolean firstFrameOnly) {
        this.firstFrameOnly = firstFrameOnly;
    }

    /**
     * Reads Graphics Control Extension values
     */
    public void readGraphicControl() {
        // The block size byte is read and ignored; the layout below is fixed.
        readByte(); // block size
        int packed = readByte();
        // Bits 2 to 4 hold the disposal method. 0 is changed to 1 so the frame stays under the
        // next one.
        disposalMethod = (packed & 0x1c) >> 2; // disposal method
        if (disposalMethod == 0) {
            disposalMethod = 1; // elect to keep old image if discretionary
        }
        hasTransparency = (packed & 1) != 0;//低位是否为1
        // The delay is stored in hundredths of a second, and multiplying by 10 gives ms. Example:
        // 5 gives 50 ms, and 0 gives the 120 ms default.
        frameDelay = readShort() * 10;//帧延时：帧与帧之间的间隔时间, 乘以10是单位转换 ，x/100 =s
        if (frameDelay <= 0) {
            frameDelay = DEFAULT_FRAME_DELAY;
        }
        transparentIndex = readByte();// transparent color index
        readByte();// block terminator
    }

    /**
     * Reads GIF file header information.
     */
    public void readHeader() {
        // Six signature bytes, such as GIF89a. Only the GIF prefix is checked, so the version is
        // not used.
        String id = "";
        for (int i = 0; i < 6; i++) {
            id = TextBuilder2.newBuilder(id).append((char) readByte()).toString();
        }
        if (!id.startsWith("GIF")) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }
        readLogicalScreen();
        if (hasGlobalColorTable && !hasError()) {
            globalColorTable = readColorTable(globalColorTableSize);
            // bgColor is taken only when the background index lies inside the table.
            if (globalColorTable != null && bgColorIndex >= 0 && bgColorIndex < globalColorTable.length) {
                bgColor = globalColorTable[bgColorIndex];
            }
        }
    }

    /**
     * Reads Logical Screen Descriptor
     */
    public void readLogicalScreen() {
        // logical screen size
        logicalWidth = readShort();
        logicalHeight = readShort();
        // An error is flagged, but the remaining fields are still read; readHeader checks hasError
        // before reading the color table.
        if (logicalWidth <= 0 || logicalHeight <= 0
                || (long) logicalWidth * logicalHeight > Integer.MAX_VALUE) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        // packed fields
        int packed = readByte();
        // The size below is 2 << N, which equals 2^(N+1), the same rule as the local table; for
        // example, 7 gives 256.
        hasGlobalColorTable = (packed & 0x80) != 0; // 1 : global color table flag
        // 2-4 : color resolution
        // 5 : gct sort flag
        globalColorTableSize = 2 << (packed & 7); // 6-8 : gct size
        bgColorIndex = readByte(); // background color index
        pixelAspectRatio = readByte(); // pixel aspect ratio
    }

    /**
     * Parses Netscape application extension to extract animation loop count.
     */
    public void readNetscapeExtension() {
        do {
            readBlock();
            // Sub-block id 1 carries a 16-bit little-endian loop count. Example: bytes 1, 0x05,
            // 0x00 give 5.
            if (blockBuffer[0] == 1) {
                // loop count sub-block
                int b1 = ((int) blockBuffer[1]) & 0xff;
                int b2 = ((int) blockBuffer[2]) & 0xff;
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Resets frame state for reading next image.
     */
    public void saveFrameState() {
        // Rolls the finished frame into the last* fields, which buildFrameBitmap reads for the
        // next image.
        lastDisposalMethod = disposalMethod;
        lastFrameLeft = frameLeft;
        lastFrameTop = frameTop;
        lastFrameWidth = frameWidth;
        lastFrameHeight = frameHeight;
        previousFrame = currentFrame;
        previousBgColor = bgColor;


        // Clears the control-extension values so that each one applies to a single image only.
        disposalMethod = 0; // 0: undefined
        hasTransparency = false;
        frameDelay = 0;
        localColorTable = null;
    }

    public void buildFrameBitmap() {
        // Starts all pixels at 0, which is fully transparent.
        int[] argb = new int[logicalWidth * logicalHeight];
        int pass = 1;
        int inc = 8;
        int iline = 0;
        if (lastDisposalMethod > 0) {

            // Disposal 3 restores the frame before the previous one. With frameCount 4, n is 2 and
            // frame index 1 is used. At frameCount 2 or less there is none, so the base stays
            // transparent. This also overwrites previousFrame.
            if (lastDisposalMethod == 3) {
                int n = frameCount - 2;
                if (n > 0) {
                    previousFrame = getFrameBitmap(n - 1);
                } else {
                    previousFrame = null;
                }
            }
            if (previousFrame != null) {
                previousFrame.getPixels(argb, 0, logicalWidth, 0, 0, logicalWidth, logicalHeight);
                // Disposal 2 clears the previous frame's rectangle to the saved background color,
                // or to 0 when the current frame has transparency.
                if (lastDisposalMethod == 2) {
                    int c = 0;
                    if (!hasTransparency) {
                        c = previousBgColor;
                    }
                    // Rows past the logical screen end the loop, and columns are clipped to the
                    // logical width.
                    for (int i = 0; i < lastFrameHeight; i++) {
                        int row = lastFrameTop + i;
                        if (row < 0 || row >= logicalHeight) {
                            break;
                        }
                        int rowStart = row * logicalWidth;
                        int n1 = rowStart + Math.min(lastFrameLeft, logicalWidth);
                        int n2 = rowStart + (int) Math.min((long) lastFrameLeft + lastFrameWidth, logicalWidth);
                        for (int k = n1; k < n2; k++) {
                            argb[k] = c;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < frameHeight; i++) {
            int line = i;

            // Interlaced rows arrive in four passes: every 8th row from 0, every 8th from 4, every
            // 4th from 2, then every 2nd from 1. Example for 10 rows: 0, 8, 4, 2, 6, 1, 3, 5, 7,
            // 9.
            if (interlaced) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameTop;
            // Rows below the logical screen are dropped. dlim is clipped to the row's end so a
            // wide frame does not spill into the next row.
            if (line < logicalHeight) {
                int k = line * logicalWidth;
                int dx = k + frameLeft; // start of line in dest
                int dlim = dx + frameWidth; // end of dest line
                if ((k + logicalWidth) < dlim) {
                    dlim = k + logicalWidth; // past dest edge
                }
                // sx walks the decoded indices of source row i in order, whatever destination row
                // it maps to.
                int sx = i * frameWidth; // start of line in source

                while (dx < dlim) {
                    // map color and insert in destination
                    int index = ((int) indexPixels[sx++]) & 0xff;
                    int c = activeColorTable[index];
                    // Color 0, either the zeroed transparent entry or an unused slot, leaves the
                    // base pixel visible.
                    if (c != 0) {
                        argb[dx] = c;
                    }
                    dx++;
                }
            }

        }
        // This bitmap replaces the one readFrame created just before.
        currentFrame = Bitmap.createBitmap(argb, logicalWidth, logicalHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    public void skipBlocks() {
        // Stops after a zero-length block; it also stops at end of stream, where blockSize is -1,
        // or on an error.
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }

    public static class BitmapFrame {
        public Bitmap bitmap;
        public int delay;

        public BitmapFrame(Bitmap im, int del) {
            bitmap = im;
            delay = del;
        }
    }


}
