package message;

import com.zenritec.recite.db.learn.collect.Collect;

/**
 * Posted after a new word list (collect) was created.
 */
public class CollectCreatedEvent {

    private final Collect collect;

    public CollectCreatedEvent(Collect collect) {
        this.collect = collect;
    }

    public Collect getCollect() {
        return collect;
    }
}
