package view2;

import io.reactivex.annotations.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * A container of {@link GestureHandler}s that allows adding and removing them;
 * disposing the container stops double tap on every contained handler.
 */
public class DisposableContainer  {

    /** The container storage. */
    public HashSet<GestureHandler> disposables;

    /** Tracks the disposed state. */
    public volatile boolean disposed;


    /**
     * Construct an empty container.
     */
    public DisposableContainer() {

    }

    /**
     * Constructs a container with the given array of initial elements.
     * @param disposables the array of handlers to start with
     */
    public DisposableContainer(@NonNull GestureHandler... disposables) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposables, "disposables is null");
        this.disposables = new HashSet<GestureHandler>();

        for (GestureHandler d : disposables) {
            // Null entries are skipped, so an array with gaps is accepted.
            if (d!=null){
                this.disposables.add(d);
            }
        }
    }

    /**
     * Constructs a container with the given {@link Iterable}
     * sequence of initial elements.
     * @param disposables the handlers to start with
     */
    public DisposableContainer(@NonNull Iterable<GestureHandler> disposables) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposables, "disposables is null");
        this.disposables = new HashSet<GestureHandler>();

        for (GestureHandler d : disposables) {
            if (d!=null){
                this.disposables.add(d);
            }
        }
    }

    /**
     * Adds a handler to this container or stops its double tap if the
     * container has been disposed.
     * @param disposable the handler to add, not null
     * @return true if successful, false if this container has been disposed
     */
    public boolean add(@NonNull GestureHandler disposable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "disposable is null");
        // Once disposed, the container never reopens. A late handler is stopped at once and false
        // is returned.
        if (!disposed) {
            HashSet<GestureHandler> set = disposables;
            // The set is created lazily because the no-argument constructor leaves it null.
            if (set == null) {
                set = new HashSet<GestureHandler>();
                disposables = set;
            }
            // A HashSet keeps one entry per handler, so adding the same handler twice has no
            // further effect.
            set.add(disposable);
            return true;
        }
        disposable.setStopDoubleTap(true);
        return false;
    }

    /**
     * Adds the given array of handlers to the container or
     * stops double tap on them all if the container has been disposed.
     * @param disposables the array of handlers to add
     * @return true if the operation was successful, false if the container has been disposed
     */
    public boolean addAll(@NonNull GestureHandler... disposables) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposables, "disposables is null");
        if (!disposed) {
            HashSet<GestureHandler> set = this.disposables;
            if (set == null) {
                set = new HashSet<>();
                this.disposables = set;
            }

            for (GestureHandler d : disposables) {
                if (d == null){
                    continue;
                }
                set.add(d);
            }
            return true;
        }

        for (GestureHandler d : disposables) {
            if (d != null) {
                d.setStopDoubleTap(true);
            }
        }
        return false;
    }

    /**
     * Removes (but does not dispose) the given handler if it is part of this
     * container.
     * @param d the handler to remove
     * @return true if the operation was successful
     */
    public boolean remove(@NonNull GestureHandler d) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "disposables is null");
        // After disposal nothing is held, so removal reports false.
        if (disposed) {
            return false;
        }

        HashSet<GestureHandler> set = disposables;
        return set != null && set.remove(d);
    }

    /**
     * Clears the container, then stops double tap on all the previously contained handlers.
     */
    public void dispose() {
        if (disposed) {
            return;
        }
        // The flag is set and the set detached before any handler is stopped, so add, remove and
        // size already see the disposed state.
        disposed = true;
        HashSet<GestureHandler> set = disposables;
        disposables = null;

        disposeAll(set);
    }

    /**
     * Stops double tap on each handler in the set. A null set, or a null entry in it, is skipped.
     */
    public void disposeAll(Set<GestureHandler> set) {
        if (set == null) {
            return;
        }

        for (GestureHandler o : set) {
            if (o == null) {
                continue;
            }
            o.setStopDoubleTap(true);
        }
    }


    /**
     * Removes the given handler if it is part of this
     * container and stops its double tap.
     * @param d the handler to dispose and remove
     */
    public boolean delete(@NonNull GestureHandler d) {
        // Stops the handler only if it was held. An absent handler is left as it is.
        if (remove(d)) {
            d.setStopDoubleTap(true);
            return true;
        }
        return false;
    }

    /**
     * Returns the number of currently held handlers.
     * @return the number of currently held handlers
     */
    public int size() {
        if (disposed) {
            return 0;
        }

        HashSet<GestureHandler> set = disposables;

        return set != null ? set.size() : 0;
    }
}
