/*
 * Lets an observer receive values from its owner's ON_CREATE until ON_DESTROY, including while the
 * owner is stopped. observe wraps each caller's observer in a CreatedObserver and registers that
 * wrapper with the owner's lifecycle. On its first event before DESTROYED, the wrapper subscribes
 * itself with observeForever, so LiveData treats it as always active. createdObservers maps the
 * caller's observer to its wrapper, so both removal paths can find and drop the wrapper. All calls
 * must come from the main thread.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A MutableLiveData whose observers are active from their owner's ON_CREATE on, not only between
 * ON_START and ON_STOP: a screen in the background still gets each value. An observer is removed
 * at its owner's ON_DESTROY.
 */
public class FullOnCreateLiveData<T> extends MutableLiveData<T> {

    /**
     * Keys are the observers callers pass in; values are the wrappers that LiveData and the
     * lifecycle actually hold.
     */
    private final Map<Observer<? super T>, CreatedObserver> createdObservers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        assertMainThread("observe");
        // A destroyed owner sends no further events, so the wrapper would never attach. A second
        // observe of the same observer is ignored, even with another owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || createdObservers.containsKey(observer)) {
            return;
        }
        CreatedObserver wrapper = new CreatedObserver(owner, observer);
        createdObservers.put(observer, wrapper);
        // LifecycleRegistry replays events up to the current state on addObserver, so an owner
        // already CREATED or later attaches at once.
        owner.getLifecycle().addObserver(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Observers not in the map, such as those added through observeForever directly, fall back
        // to LiveData's own removal.
        CreatedObserver wrapper = createdObservers.remove(observer);
        if (wrapper == null) {
            super.removeObserver(observer);
            return;
        }
        wrapper.owner.getLifecycle().removeObserver(wrapper);
        super.removeObserver(wrapper);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        // Removing through the iterator avoids a ConcurrentModificationException while the map is
        // being walked.
        Iterator<Map.Entry<Observer<? super T>, CreatedObserver>> it = createdObservers.entrySet().iterator();
        while (it.hasNext()) {
            CreatedObserver wrapper = it.next().getValue();
            if (wrapper.owner == owner) {
                it.remove();
                owner.getLifecycle().removeObserver(wrapper);
                super.removeObserver(wrapper);
            }
        }
        // The wrappers were added with observeForever, so LiveData does not tie them to the owner;
        // the loop above is what removes them.
        super.removeObservers(owner);
    }

    private class CreatedObserver implements Observer<T>, LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        /**
         * Set once, so later events such as ON_START or ON_RESUME do not call observeForever
         * again.
         */
        boolean attached;

        CreatedObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else if (!attached) {
                attached = true;
                // Delivers the latest value at once, as LiveData does when an observer turns active.
                observeForever(this);
            }
        }

        @Override
        public void onChanged(T t) {
            observer.onChanged(t);
        }
    }
}
