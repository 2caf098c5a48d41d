/*
 * Source of list events that accepts a non-null ListListener for items of type T.
 */
package app.listen;

import androidx.annotation.NonNull;

public interface ListSource<T> {

    void addListListener(@NonNull ListListener<T> listener);
}
