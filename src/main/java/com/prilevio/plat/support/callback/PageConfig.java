package com.prilevio.plat.support.callback;

/**
 * How a page's loading overlay behaves.
 */
public interface PageConfig {
    /** Request types whose failures get a toast and a hidden overlay; null for none. */
    int[] controllRequest();

    /** Whether the overlay shows as the page opens. */
    boolean loadImmediately();

    /** Whether a success hides the overlay by itself. */
    boolean autoControlDoor();
}
