/*
 * An ArrayList of RouteNavigationItem that guards the Object-typed contains, indexOf, lastIndexOf
 * and remove with a type check. Only RouteNavigationItem arguments reach the ArrayList search,
 * which matches elements through RouteNavigationItem.equals.
 */
package tw.gov.prilerix.trip.model2;

import java.util.ArrayList;

public final class RouteNavigationItemList extends ArrayList<RouteNavigationItem> {
    @Override
    public final boolean contains(Object item) {
        return item instanceof RouteNavigationItem ? containsItem((RouteNavigationItem) item) : false;
    }

    public boolean containsItem(RouteNavigationItem item) {
        return super.contains(item);
    }

    public int count() {
        return super.size();
    }

    public int indexOfItem(RouteNavigationItem item) {
        return super.indexOf(item);
    }

    @Override
    public final int indexOf(Object item) {
        return item instanceof RouteNavigationItem ? indexOfItem((RouteNavigationItem) item) : -1;
    }

    public int lastIndexOfItem(RouteNavigationItem item) {
        return super.lastIndexOf(item);
    }

    public boolean removeItem(RouteNavigationItem item) {
        return super.remove(item);
    }

    @Override
    public final int lastIndexOf(Object item) {
        // An argument of another type returns -1, the same value as for an absent element, so
        // callers cannot tell the two cases apart.
        return item instanceof RouteNavigationItem ? lastIndexOfItem((RouteNavigationItem) item) : -1;
    }

    @Override
    public final boolean remove(Object item) {
        // Removes only the first element equal to the argument; a null argument or one of another
        // type returns false and leaves the list unchanged.
        return item instanceof RouteNavigationItem ? removeItem((RouteNavigationItem) item) : false;
    }

    @Override
    public final int size() {
        return count();
    }
}
