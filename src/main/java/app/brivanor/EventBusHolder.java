package app.brivanor;

import de.greenrobot.event.EventBus;

/**
 * The app's one event bus. Subscribers receive events in their onEventMainThread methods.
 */
public class EventBusHolder {

    private static final EventBusHolder instance = new EventBusHolder();

    private final EventBus eventBus = EventBus.getDefault();

    public static EventBusHolder getInstance() {
        return instance;
    }

    /**
     * A sticky registration also receives the last sticky event of each type it handles.
     */
    public void register(Object subscriber, boolean sticky, int priority) {
        if (eventBus.isRegistered(subscriber)) {
            return;
        }
        if (sticky) {
            eventBus.registerSticky(subscriber, priority);
        } else {
            eventBus.register(subscriber, priority);
        }
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }

    public void removeStickyEvent(Object event) {
        eventBus.removeStickyEvent(event);
    }
}
