package app.statussaver;

import e.n.c.o;
import e.n.c.t;

/**
 * Passes the manager straight to the superclass constructor and adds no behaviour of its own.
 */
public class WhatsappPagerAdapter extends t {
    public WhatsappPagerAdapter(o manager) {
        super(manager);
    }
}
