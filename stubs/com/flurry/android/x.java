// Stand-in for Flurry's load result hand-over: gives the result of an aj load to its callback.
package com.flurry.android;

final class x implements Runnable {
    private aj a;
    private String b;

    x(aj task, String result) {
        this.a = task;
        this.b = result;
    }

    @Override
    public final void run() {
        this.a.c.a(this.b);
    }
}
