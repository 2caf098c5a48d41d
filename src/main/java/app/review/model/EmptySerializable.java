/*
 * Has no fields, so it can stand wherever a Serializable value is required but nothing needs
 * carrying.
 */
package app.review.model;

import java.io.Serializable;

/**
 * 空的可以序列化的类。
 */
public final class EmptySerializable implements Serializable {
    private static final long serialVersionUID = 1659472657744527567L;
}
