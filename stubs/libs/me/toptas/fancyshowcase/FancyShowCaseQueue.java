// Stand-in for the FancyShowCaseView library (me.toptas.fancyshowcase), which can't be had here.
// Only the members the app calls: shows its items one after another, the next when one closes.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> items = new LinkedList<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        items.add(showCaseView);
        return this;
    }

    public void show() {
        FancyShowCaseView next = items.poll();
        if (next != null) {
            next.setOnDismiss(this::show);
            next.show();
        }
    }
}
