/*
 * Records a batch of key changes (updates, deletes and a clear-all flag) under a random UUID,
 * ordered by memoryCommitTime, and moves them into a HashMap or to and from a binary stream.
 * Callers fill operationMap through update, delete and clear, then commit to a map and/or a
 * stream. Each stream record is a version byte, the UUID as two longs, the cleared flag and commit
 * time. Each operation follows as a true marker, key, tagged value and operation byte, and a false
 * marker and an Adler32 checksum close the record. With an Encoder, keys, strings and numbers are
 * stored as encoded text, so reading needs the encoder that wrote them.
 */
package com.mi.drariro.kv;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.kv.DrariRoKVStore.Encoder;
import com.mi.drariro.kv.DrariRoKVStore.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;

/**
 * Equality and hashCode use only uuid while compareTo uses only memoryCommitTime, so a TreeSet
 * treats two transactions with the same commit time as one.
 */
public final class Transaction implements Comparable<Transaction>{
    private static final String TAG = "Transaction";

    /**
     * Value tag bytes written before each value; the reader matches these exact numbers, so
     * streams already written depend on them keeping their values.
     */
    public static final byte TYPE_INT = 0;
    public static final byte TYPE_LONG = 1;
    public static final byte TYPE_FLOAT = 2;
    public static final byte TYPE_BOOLEAN = 3;
    public static final byte TYPE_STRING = 4;
    public static final byte TYPE_SET = 5;
    public static final byte TYPE_BYTES = 6;
    public static final byte TYPE_NULL = 7;

    /**
     * First byte of every record; the key reader and the string and set value readers reject any
     * other value.
     */
    public static final byte TRANSACTION_FILE_VERSION_1 = (byte) 0x7F;
    public static final int CURRENT_TRANSACTION_FILE_VERSION = TRANSACTION_FILE_VERSION_1;

    private final UUID uuid;
    /**
     * Latest operation per key; a second update or delete of the same key replaces the first.
     */
    private final HashMap<String, Operation> operationMap = new HashMap<>();
    /**
     * When true, commitTransactionToMap empties the target map before applying this transaction's
     * operations, so those operations survive the clear.
     */
    private boolean cleared = false;
    /**
     * Sort key for compareTo; zero until setMemoryCommitTime is called, and written to the stream
     * so records read back keep their order.
     */
    private long memoryCommitTime = 0;

    public Transaction() {
        this.uuid = UUID.randomUUID();
    }

    /**
     * Used when rebuilding from a stream so that equals and hashCode match the written
     * transaction.
     */
    public Transaction(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * parse Transaction sets from inputStream
     * @param inputStream file stream
     * @param encoder decoder
     * @param logger plz set nullable to ignore
     * @return pair first is transaction set second is succeed load transaction all.
     * @throws IOException if reading the stream fails
     */
    public static Pair<Set<Transaction>, Boolean> generateTransactionsFromInputStream(@NonNull final InputStream inputStream, @Nullable final Encoder encoder, @Nullable final Logger logger) throws IOException {
        //sorted set
        final Set<Transaction> transactionSet = new TreeSet<>();

        // One checksum spans each record: it includes the version byte read below and is reset
        // only after the record's stored checksum has been read.
        final Adler32 adler32 = new Adler32();
        final DataInputStream dataInputStream = new DataInputStream(new CheckedInputStream(inputStream, adler32));

        // Each outer turn starts with a version byte; -1 means the stream ended cleanly between
        // records.
        int i = dataInputStream.read();
        // Declared outside the loop so the catch block can log the transaction that was being
        // read.
        Transaction currentTransaction = null;
        while (i != -1) {
            // init resources which should be used in both while-loop execution and catch block
            boolean isPartial = false;
            String key = null;
            Object value = null;
            Operation operation = null;
            boolean hasExpected = false;
            long expectedCheckSum = 0;
            try {
                // Field order must mirror commitTransactionToOutputStream: two UUID longs, the
                // cleared flag, then the commit time.
                UUID uuid = new UUID(dataInputStream.readLong(), dataInputStream.readLong());
                Transaction transaction = new Transaction(uuid);
                transaction.cleared = dataInputStream.readBoolean();
                transaction.memoryCommitTime = dataInputStream.readLong();
                currentTransaction = transaction;
                // Each operation is preceded by a true marker; the false marker after the last one
                // ends this loop.
                while (dataInputStream.readBoolean()) {
                    // From here on, a failure is logged with the details of a partly read
                    // operation.
                    isPartial = true;
                    key = readKeyFromInputStream(i, dataInputStream, encoder);
                    // The value's type tag is read just before the value, and the operation byte
                    // follows it.
                    value = readValueFromInputStream(i, dataInputStream, encoder, dataInputStream.readByte());
                    final int type = dataInputStream.readByte();
                    // An UPDATE whose value read back as null (TYPE_NULL) becomes a delete,
                    // matching how update(key, null) builds one.
                    if (type == Operation.UPDATE) {
                        if (value == null) {
                            operation = Operation.createDeleteOperation();
                        } else {
                            operation = Operation.createUpdateOperation(value);
                        }
                    } else if (type == Operation.DELETE) {
                        operation = Operation.createDeleteOperation();
                    }
                    // operation is still null only if no recognised type byte has been read in
                    // this record; parsing then stops with TRUE and this record is dropped.
                    if (operation != null) {
                        currentTransaction.operationMap.put(key, operation);
                    } else {
                        //return immediately when unmatched operation type occurred exception
                        return new Pair<>(transactionSet, Boolean.TRUE);
                    }
                }
                // Taken before readLong so the sum covers every byte of the record up to and
                // including the false marker, as the writer computed it.
                final long checksum = adler32.getValue();
                expectedCheckSum = dataInputStream.readLong();
                hasExpected = true;
                if (checksum != expectedCheckSum) {
                    //return immediately when checksum miss match
                    throw new IOException("Transaction checksum failed");
                }
                // Only records that pass the checksum are kept; the TreeSet orders them by
                // memoryCommitTime and skips one whose time equals that of a kept record.
                transactionSet.add(currentTransaction);
                // The stored checksum's eight bytes also passed through the checked stream, so
                // resetting here keeps them out of the next record's sum.
                adler32.reset();
            } catch (Exception exception) {
                if (currentTransaction != null) {
                    // Operation details are logged only if at least one operation marker was read.
                    if (isPartial && logger != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("partial transaction=");
                        builder.append("{key=");
                        builder.append(key);
                        builder.append(",hasData?=");
                        builder.append(value != null);
                        builder.append(", operation=");
                        builder.append(operation == null ? "null" : operation.getType());
                        builder.append(",checkSum=");
                        builder.append(adler32.getValue());
                        builder.append(",expectedWasSet=");
                        builder.append(hasExpected);
                        if (hasExpected) {
                            builder.append(" expected=");
                            builder.append(expectedCheckSum);
                        }
                        logger.e(TAG, builder.toString());
                    }

                    if (logger != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("currentTransaction=");
                        builder.append(currentTransaction.uuid);

                        builder.append(", transactionMap=");
                        builder.append(currentTransaction.operationMap);

                        builder.append(",isCleared=");
                        builder.append(currentTransaction.cleared);

                        builder.append(", commitTime=");
                        builder.append(currentTransaction.memoryCommitTime);
                        logger.e(TAG, builder.toString());
                    }

                }
                //return immediately when unknown error occurred
                return new Pair<>(transactionSet, Boolean.TRUE);
            }

            // Next record's version byte, or -1 at end of stream.
            i = dataInputStream.read();
        }
        // FALSE means the stream ended on a record boundary; every early return above gives TRUE.
        return new Pair<>(transactionSet, Boolean.FALSE);
    }

    /**
     * Reads one length-prefixed string and decodes it; a null decode becomes empty text, which the
     * number parsers reject as a format error and Boolean.parseBoolean reads as false.
     */
    @NonNull
    private static String readDecodeData(@NonNull Encoder encoder, @NonNull DataInputStream dataInputStream) throws IOException {
        final String data = encoder.decode(readStringFromInputStream(dataInputStream));
        if (data == null) {
            return "";
        } else {
            return data;
        }
    }

    /**
     * An empty stored key comes back as null, since the writer stores a null key as length 0;
     * otherwise the key is decoded when an encoder is set, with a null decode turned into an empty
     * string.
     */
    private static String readKeyFromInputStream(int version, @NonNull DataInputStream dataInputStream, @Nullable Encoder encoder) throws IOException {
        if (version != TRANSACTION_FILE_VERSION_1)
            throw new IOException("read key error:version " + version + " not supported.");

        String keyStringValue = readStringFromInputStream(dataInputStream);

        if (TextUtils.isEmpty(keyStringValue)) {
            return null;
        } else if (encoder == null) {
            return keyStringValue;
        } else {
            String decodeValue = encoder.decode(keyStringValue);
            return decodeValue == null ? "" : decodeValue;
        }

    }

    /**
     * Reads an int byte count and then that many UTF-8 bytes, so a null or an empty string written
     * by writeStringValueToOutputStream both read back as empty. A negative count makes the
     * allocation throw, which the caller's catch handles like any other failure.
     */
    private static String readStringFromInputStream(@NonNull DataInputStream dataInputStream) throws IOException {
        String result = "";

        int size = dataInputStream.readInt();
        if (size != 0) {
            byte[] stringBytes;
            try {
                stringBytes = new byte[size];
            } catch (OutOfMemoryError e) {
                throw new IOException("readDecodeData error:OOM");
            }

            dataInputStream.readFully(stringBytes);
            result = new String(stringBytes, StandardCharsets.UTF_8);
        }

        return result;
    }

    /**
     * Mirrors writeValueToOutputStream: without an encoder, numbers and booleans are raw binary;
     * with one, they are decimal text run through readDecodeData. A Long 42, for example, is
     * stored as the encoded text "42" and parsed back; text that does not parse becomes an
     * IOException.
     */
    @SuppressWarnings("unchecked")
    private static Object readValueFromInputStream(final int version, @NonNull final DataInputStream dataInputStream, @Nullable Encoder encoder, final byte type) throws IOException {
        if (type == TYPE_INT) {
            if (encoder == null) {
                return dataInputStream.readInt();
            } else {
                try {
                    return Integer.parseInt(readDecodeData(encoder, dataInputStream));
                } catch (NumberFormatException exception) {
                    throw new IOException("readValue error:format number exception.");
                }
            }
        } else if (type == TYPE_LONG) {
            if (encoder == null) {
                return dataInputStream.readLong();
            } else {
                try {
                    return Long.parseLong(readDecodeData(encoder, dataInputStream));
                } catch (NumberFormatException exception) {
                    throw new IOException("readValue error:format number exception.");
                }
            }
        } else if (type == TYPE_FLOAT) {
            if (encoder == null) {
                return dataInputStream.readFloat();
            } else {
                try {
                    return Float.parseFloat(readDecodeData(encoder, dataInputStream));
                } catch (NumberFormatException e) {
                    throw new IOException("readValue error:format number exception.");
                }
            }
        } else if (type == TYPE_BOOLEAN) {
            if (encoder == null) {
                return dataInputStream.readBoolean();
            } else {
                // Boolean.parseBoolean never throws; any text other than "true", ignoring case,
                // gives false.
                return Boolean.parseBoolean(readDecodeData(encoder, dataInputStream));
            }
        } else if (type == TYPE_STRING) {
            if (version != TRANSACTION_FILE_VERSION_1)
                throw new IOException("readValue error: version " + version + " is not supported.");

            // Unlike keys, an empty string value stays an empty string instead of becoming null.
            String stringValue = readStringFromInputStream(dataInputStream);
            if (encoder == null) {
                return stringValue;
            } else {
                String decodeValue = encoder.decode(stringValue);
                return decodeValue == null ? "" : decodeValue;
            }
        } else if (type == TYPE_SET) {
            // Element count first, then each element as a length-prefixed string.
            int size = dataInputStream.readInt();
            Set<String> arraySetValue = new HashSet<>();
            for (int i = 0; i < size; i++) {
                if (version != TRANSACTION_FILE_VERSION_1)
                    throw new IOException("readValue error: version " + version + " is not supported.");

                String stringValue = readStringFromInputStream(dataInputStream);
                // An empty stored element becomes a null element, because the writer stores null
                // and empty elements alike as length 0.
                if (TextUtils.isEmpty(stringValue)) {
                    arraySetValue.add(null);
                } else if (encoder == null) {
                    arraySetValue.add(stringValue);
                } else {
                    String decodeValue = encoder.decode(stringValue);
                    if (decodeValue == null) {
                        decodeValue = "";
                    }

                    arraySetValue.add(decodeValue);
                }
            }

            return arraySetValue;
        } else if (type == TYPE_BYTES) {
            // Byte arrays are stored as NO_WRAP Base64 text, run through the encoder when one is
            // set.
            String string = readStringFromInputStream(dataInputStream);
            if (encoder != null) {
                String textValue = encoder.decode(string);
                if (textValue != null) {
                    string = textValue;
                } else {
                    string = "";
                }
            }

            return Base64.decode(string, Base64.NO_WRAP);
        } else if (type == TYPE_NULL) {
            // TYPE_NULL carries no payload.
            return null;
        } else {
            // Unknown tags end parsing through the caller's catch.
            throw new IOException("readValue error: type " + type + " is not supported.");
        }
    }

    /**
     * Writes a 4-byte length and then UTF-8 bytes, so "ab" with no encoder becomes 00 00 00 02 61
     * 62. A null input writes length 0 without calling the encoder, and an encoder that returns
     * null also writes length 0.
     */
    private static void writeStringValueToOutputStream(@NonNull final DataOutputStream dataOutputStream, @Nullable final Encoder encoder, @Nullable String stringValue) throws IOException {
        if (stringValue == null) {
            dataOutputStream.writeInt(0);
            return;
        }

        if (encoder != null) {
            stringValue = encoder.encode(stringValue);
        }

        final byte[] stringBytes;
        if (stringValue == null) {
            stringBytes = new byte[0];
        } else {
            stringBytes = stringValue.getBytes(StandardCharsets.UTF_8);
        }

        dataOutputStream.writeInt(stringBytes.length);
        dataOutputStream.write(stringBytes);
    }

    /**
     * Writes the type tag and then the payload. The tag is the same with or without an encoder;
     * only the payload switches from raw binary to encoded decimal text, so the reader must make
     * the same encoder choice.
     */
    private void writeValueToOutputStream(@NonNull final DataOutputStream dataOutputStream, final Object value, @Nullable final Encoder encoder) throws IOException {
        if (value == null) {
            // Nothing follows TYPE_NULL; delete operations write this because their data is null.
            dataOutputStream.writeByte(TYPE_NULL);
            return;
        } else if (value instanceof Integer) {
            if (encoder == null) {
                dataOutputStream.writeByte(TYPE_INT);
                dataOutputStream.writeInt((Integer) value);
            } else {
                dataOutputStream.writeByte(TYPE_INT);
                writeStringValueToOutputStream(dataOutputStream, encoder, String.valueOf(value));
            }
        } else if (value instanceof Long) {
            if (encoder == null) {
                dataOutputStream.writeByte(TYPE_LONG);
                dataOutputStream.writeLong((Long) value);
            } else {
                dataOutputStream.writeByte(TYPE_LONG);
                writeStringValueToOutputStream(dataOutputStream, encoder, String.valueOf(value));
            }
        } else if (value instanceof Float) {
            if (encoder == null) {
                dataOutputStream.writeByte(TYPE_FLOAT);
                dataOutputStream.writeFloat((Float) value);
            } else {
                dataOutputStream.writeByte(TYPE_FLOAT);
                writeStringValueToOutputStream(dataOutputStream, encoder, String.valueOf(value));
            }
        } else if (value instanceof Boolean) {
            if (encoder == null) {
                dataOutputStream.writeByte(TYPE_BOOLEAN);
                dataOutputStream.writeBoolean((Boolean) value);
            } else {
                dataOutputStream.writeByte(TYPE_BOOLEAN);
                writeStringValueToOutputStream(dataOutputStream, encoder, String.valueOf(value));
            }
        } else if (value instanceof String) {
            dataOutputStream.writeByte(TYPE_STRING);
            final String stringValue = (String) value;
            writeStringValueToOutputStream(dataOutputStream, encoder, stringValue);
        } else if (value instanceof Set) {
            final Set<String> arraySet = (Set<String>) value;
            // The size goes first so the reader knows how many strings follow; null elements are
            // written as length 0.
            dataOutputStream.writeByte(TYPE_SET);
            dataOutputStream.writeInt(arraySet.size());
            for (String text : arraySet) {
                writeStringValueToOutputStream(dataOutputStream, encoder, text);
            }
        } else if (value instanceof byte[]) {
            final byte[] value2 = (byte[]) value;
            dataOutputStream.writeByte(TYPE_BYTES);
            // Base64 turns the bytes into text so they pass through the same string and encoder
            // path as other text.
            String string = Base64.encodeToString(value2, Base64.NO_WRAP);
            writeStringValueToOutputStream(dataOutputStream, encoder, string);
        }
    }

    /**
     * Commit current transaction to map.
     *
     * @param map a map waiting for committed
     */
    public void commitTransactionToMap(@NonNull HashMap<String, Object> map) {
        // Applies the changes without collecting the keys that changed.
        commitTransactionToMap(map, null);
    }

    /**
     * Commit current transaction to OutputStream file.
     *
     * @param outputStream stream the transaction is written to
     * @throws IOException if writing fails
     */
    public void commitTransactionToOutputStream(@NonNull final OutputStream outputStream, @Nullable final Encoder encoder) throws IOException {
        // A fresh checksum per call covers only this record, matching the reader, which resets its
        // checksum after each record.
        final Adler32 adler32 = new Adler32();
        final DataOutputStream dataOutputStream = new DataOutputStream(new CheckedOutputStream(outputStream, adler32));

        // Every field below must stay in the order generateTransactionsFromInputStream reads it.
        dataOutputStream.writeByte(CURRENT_TRANSACTION_FILE_VERSION);

        dataOutputStream.writeLong(uuid.getMostSignificantBits());
        dataOutputStream.writeLong(uuid.getLeastSignificantBits());

        dataOutputStream.writeBoolean(cleared);
        dataOutputStream.writeLong(memoryCommitTime);

        // HashMap iteration order is unspecified; the reader puts each key into its own map, so
        // order does not matter.
        for (String key : operationMap.keySet()) {
            Operation action = operationMap.get(key);
            if (action == null) {
                continue;
            }

            // true marks another operation; the false written after the loop ends the list.
            dataOutputStream.writeBoolean(true);
            writeStringValueToOutputStream(dataOutputStream, encoder, key);
            Object value = action.getData();
            writeValueToOutputStream(dataOutputStream, value, encoder);

            // The operation type comes after the value; the reader turns an UPDATE with a null
            // value into a delete.
            dataOutputStream.writeByte((byte) action.getType());
        }
        dataOutputStream.writeBoolean(false);
        // The checksum covers the version byte through the false marker; outputStream is neither
        // flushed nor closed here.
        dataOutputStream.writeLong(adler32.getValue());

    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        Transaction that = (Transaction) object;
        // Identity is the UUID alone; commit time and operations play no part.
        return Objects.equals(uuid, that.uuid);
    }

    /**
     * Commit current transaction to map.
     *
     * @param map a map waiting for committed
     */
    public void commitTransactionToMap(@NonNull HashMap<String, Object> map, List<String> modifiedKeys) {
        // The clear runs first, so map {a:1, b:2} with a clear and an update of c to 3 ends as
        // {c:3}; the clear itself adds nothing to modifiedKeys.
        if (cleared && !map.isEmpty()) {
            map.clear();
        }

        for (String key : operationMap.keySet()) {
            Operation action = operationMap.get(key);
            if (action == null) {
                continue;
            }

            // Deleting an absent key changes nothing and is not reported.
            if (action.getType() == Operation.DELETE) {
                if (!map.containsKey(key)) {
                    continue;
                }
                map.remove(key);
            } else {
                // Storing an equal non-null value is skipped, so map {a:1} with an update of a to
                // 1 reports no change. Arrays use reference equals, so a different byte array with
                // the same contents still counts as changed.
                if (map.containsKey(key)) {
                    Object value = map.get(key);
                    if (value != null && value.equals(action.getData())) {
                        continue;
                    }
                }

                map.put(key, action.getData());
            }

            // Only keys whose entry actually changed reach modifiedKeys.
            if (modifiedKeys != null) {
                modifiedKeys.add(key);
            }
        }
    }

    @Override
    public int compareTo(Transaction that) {
        // A null counterpart sorts before this one.
        if (that == null) {
            return 1;
        }

        // Equal commit times compare as 0 even for different UUIDs.
        return Long.compare(this.memoryCommitTime, that.memoryCommitTime);
    }

    public void clear() {
        this.cleared = true;
    }

    public void delete(String key) {
        operationMap.put(key, Operation.createDeleteOperation());
    }

    public long getMemoryCommitTime() {
        return memoryCommitTime;
    }

    /**
     * Returns the live map, so changes made through it alter this transaction.
     */
    public HashMap<String, Operation> getOperationMap() {
        return operationMap;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setMemoryCommitTime(long memoryCommitTime) {
        this.memoryCommitTime = memoryCommitTime;
    }

    /**
     * A null value is recorded as a delete, and either operation replaces any earlier one for the
     * same key.
     */
    public void update(String key, @Nullable Object value) {
        operationMap.put(key, value == null ? Operation.createDeleteOperation() : Operation.createUpdateOperation(value));
    }
}
