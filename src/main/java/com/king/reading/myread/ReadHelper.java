package com.king.reading.myread;

/**
 * The click-to-read state shared by the screen, ReadPresenter and every MyPageLayout: the repeat
 * (A–B) switches, the play flag and the start and end marks. A mark is a line of a page; -1 means
 * it is not set.
 */
public class ReadHelper {
    private static ReadHelper instance;

    /**
     * Repeat mode is on: taps on lines set the marks instead of playing them.
     */
    public boolean repeatEnabled;
    /**
     * Playback goes round from the end mark back to the start mark.
     */
    public boolean repeatLoop;
    /**
     * Playing line after line, so each line's translation may be shown.
     */
    public boolean playing;
    public boolean startSelected;
    public boolean endSelected;

    public int startLineIndex = -1;
    public int endLineIndex = -1;
    public int startPageIndex = -1;
    public int endPageIndex = -1;

    private ReadHelper() {
    }

    public static synchronized ReadHelper getInstance() {
        if (instance == null) {
            instance = new ReadHelper();
        }
        return instance;
    }

    public void setStart(int lineIndex, int pageIndex) {
        startLineIndex = lineIndex;
        startPageIndex = pageIndex;
        startSelected = true;
    }

    public void clearStart() {
        startLineIndex = -1;
        startPageIndex = -1;
        startSelected = false;
    }

    public void setEnd(int lineIndex, int pageIndex) {
        endLineIndex = lineIndex;
        endPageIndex = pageIndex;
        endSelected = true;
    }

    public void clearEnd() {
        endLineIndex = -1;
        endPageIndex = -1;
        endSelected = false;
    }

    /**
     * Both marks go and looping stops; repeatEnabled is left to the caller.
     */
    public void clearMarks() {
        clearStart();
        clearEnd();
        repeatLoop = false;
    }

    /**
     * Back to the state of a newly opened book.
     */
    public void reset() {
        clearMarks();
        repeatEnabled = false;
        playing = false;
    }
}
