/*
 * Makes a deep copy by writing the object graph into an in-memory buffer with Java serialization
 * and reading it back, so src and everything it references must be Serializable.
 */
package com.torlalin.enviornment.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DeepCopyUtils {

    public static <T> T deepCopy(T src) throws RuntimeException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;

        Object copyout;
        try {
            out = new ObjectOutputStream(byteOut);
            // A non-serializable member throws NotSerializableException here, which is rethrown as
            // a RuntimeException.
            out.writeObject(src);
            out.flush();
            in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            copyout = in.readObject();
            return (T) copyout;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed even after a failure, and a failing close also becomes a
            // RuntimeException.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

        }
    }
}
