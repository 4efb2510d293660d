package com.prirotor.fragment.acChildFragment;

/**
 * A list whose sort order the tab parent sets. The parents call setOrder; the activity lists take
 * the order as changeSortOrder and the live lists as setSortOrder, so setOrder hands it to both
 * (each list overrides one of them).
 */
public interface ActivityQuery {

    default void setOrder(String sortOrder) {
        changeSortOrder(sortOrder);
        setSortOrder(sortOrder);
    }

    default void changeSortOrder(String sortOrder) {
    }

    default void setSortOrder(String sortOrder) {
    }
}
