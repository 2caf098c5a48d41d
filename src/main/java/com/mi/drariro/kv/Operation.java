/*
 * Holds one immutable change to a key: its type, UPDATE or DELETE, and the new value, which only
 * updates carry. The private constructor leaves the two factories as the only builders, so a
 * delete always has null data.
 */
package com.mi.drariro.kv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Operation {
    public static final int UPDATE = 0;
    public static final int DELETE = 1;

    private final int type;
    private final Object data;

    private Operation(@Nullable Object updateData, final int operationType) {
        this.data = updateData;
        this.type = operationType;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the type, never the stored value.
        return "Operation{" +
                "type=" + type +
                '}';
    }

    public static Operation createDeleteOperation() {
        return new Operation(null, DELETE);
    }

    public static Operation createUpdateOperation(@NonNull Object data) {
        return new Operation(data, UPDATE);
    }

    @Nullable
    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

}
