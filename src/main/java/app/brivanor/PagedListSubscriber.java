package app.brivanor;

/**
 * The first page of pickup locations, shown as the next ones are.
 */
final class PagedListSubscriber extends PagedLoadSubscriber {

    PagedListSubscriber(PagedListFragment fragment) {
        super(fragment);
    }
}
