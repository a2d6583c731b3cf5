/*
 * An ArrayList of LocationItem whose Object-typed lookup and removal methods first test the
 * argument's type. Any other type gets false or -1; a LocationItem is passed to typed helpers that
 * use the inherited ArrayList behaviour, matching elements through LocationItem.equals.
 */
package tw.gov.prilerix.trip.model2;

import java.util.ArrayList;

public final class LocationItemList extends ArrayList<LocationItem> {
    @Override
    public final boolean contains(Object item) {
        // A null argument fails the instanceof test, so contains(null) returns false even if the
        // list holds a null element.
        return item instanceof LocationItem ? containsItem((LocationItem) item) : false;
    }

    public boolean containsItem(LocationItem item) {
        return super.contains(item);
    }

    public int count() {
        return super.size();
    }

    public int indexOfItem(LocationItem item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object item) {
        return item instanceof LocationItem ? indexOfItem((LocationItem) item) : -1;
    }

    public int lastIndexOfItem(LocationItem item) {
        return super.lastIndexOf(item);
    }

    public boolean removeItem(LocationItem item) {
        return super.remove(item);
    }

    @Override
    public final int lastIndexOf(Object item) {
        return item instanceof LocationItem ? lastIndexOfItem((LocationItem) item) : -1;
    }

    @Override
    public final boolean remove(Object item) {
        return item instanceof LocationItem ? removeItem((LocationItem) item) : false;
    }

    @Override
    public final int size() {
        // size goes through count, and count calls super.size, so the two methods never call each
        // other in a loop.
        return count();
    }
}
