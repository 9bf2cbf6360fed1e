/*
 * Supplies threads named from service.toString() plus a counter that incrementAndGet keeps unique,
 * so when toString gives S the first two threads are S#1 and S#2.
 */
package com.milazo.android.girls.app;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class UpdateThreadFactory implements ThreadFactory {
    final UpdateService service;
    private final AtomicInteger threadCount; 

    UpdateThreadFactory( UpdateService service ) {
        this.service = service;
        this.threadCount = new AtomicInteger();
    }

    public Thread newThread( Runnable r ) {
        return new Thread( r, service.toString() + "#" + threadCount.incrementAndGet());
    }
}
