package app.brivanor;

import java.util.List;

import rx.functions.Func1;

class ListUtils {

    /**
     * The first item that the predicate accepts, or null.
     */
    static <T> T find(List<T> list, Func1<T, Boolean> predicate) {
        for (T item : list) {
            if (predicate.call(item)) {
                return item;
            }
        }
        return null;
    }
}
