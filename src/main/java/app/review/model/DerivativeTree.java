/*
 * Serializable wrapper that pairs a derivative-word count with its WordDerivativeInfo data.
 */
package app.review.model;

import app.model2.WordDerivativeInfo;

import java.io.Serializable;

public class DerivativeTree implements Serializable {

    private static final long serialVersionUID = -8596919451887470247L;
    public int count;//衍生词个数
    public WordDerivativeInfo data;
}
