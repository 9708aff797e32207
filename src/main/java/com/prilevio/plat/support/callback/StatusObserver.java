package com.prilevio.plat.support.callback;

import java.util.Observer;

/**
 * Observes each request's ResponseProxy; the HttpController notifies it on the main thread.
 */
public abstract class StatusObserver implements Observer {
}
