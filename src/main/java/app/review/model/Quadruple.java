/*
 * Generic tuple of four values, held in public final fields with matching getters. It has
 * value-based equals and hashCode, so tuples with equal components behave alike in hash-based
 * collections.
 */
package app.review.model;

import java.util.Objects;

public class Quadruple<F, S, T, Q> {

    public final F first;
    public final S second;

    public final T third;

    public final Q fourth;

    /**
     * Constructor for a Quadruple.
     *
     * @param first  the first object
     * @param second the second object
     * @param third  the third object
     * @param fourth the fourth object
     */
    public Quadruple(F first, S second, T third, Q fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null and ignores type arguments, so any two Quadruples
        // with equal components compare equal.
        if (!(o instanceof Quadruple)) {
            return false;
        }
        Quadruple p = (Quadruple) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second) && Objects.equals(p.third, third) && Objects.equals(p.fourth, fourth);
    }

    @Override
    public int hashCode() {
        // XORs the component hashes, counting null as 0, so equal tuples always hash alike. Equal
        // components cancel out, so ("a","a",x,y) hashes the same as (null,null,x,y).
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode())
                ^ (third == null ? 0 : third.hashCode()) ^ (fourth == null ? 0 : fourth.hashCode());
    }

    public F getFirst() {
        return first;
    }

    public Q getFourth() {
        return fourth;
    }

    public S getSecond() {
        return second;
    }

    public T getThird() {
        return third;
    }
}
