package com.quavizo.app.core.view.game.forum;

/** The style of one character of the long-post body: bold, italic, underline. */
public class ForumStyleBean {

    private final char c;
    private boolean b;
    private boolean i;
    private boolean u;

    public ForumStyleBean(char c) {
        this.c = c;
    }

    public char getC() {
        return c;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public boolean isI() {
        return i;
    }

    public void setI(boolean i) {
        this.i = i;
    }

    public boolean isU() {
        return u;
    }

    public void setU(boolean u) {
        this.u = u;
    }
}
