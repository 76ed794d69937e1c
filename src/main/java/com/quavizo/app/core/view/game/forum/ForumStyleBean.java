/*
 * Stores one character and three independent style flags, all false at creation;
 * SpannedStyleParser fills one per character of a loaded post.
 */
package com.quavizo.app.core.view.game.forum;

/** The style of one character of the long-post body: bold, italic, underline. */
public class ForumStyleBean {

    /**
     * Fixed at construction, while the flags may change afterwards.
     */
    private final char character;
    /**
     * The flags are independent, so one character may be bold, italic and underlined at once.
     */
    private boolean bold;
    private boolean italic;
    private boolean underline;

    public ForumStyleBean(char character) {
        this.character = character;
    }

    public char getC() {
        return character;
    }

    public boolean isB() {
        return bold;
    }

    public void setB(boolean bold) {
        this.bold = bold;
    }

    public boolean isI() {
        return italic;
    }

    public void setI(boolean italic) {
        this.italic = italic;
    }

    public boolean isU() {
        return underline;
    }

    public void setU(boolean underline) {
        this.underline = underline;
    }
}
