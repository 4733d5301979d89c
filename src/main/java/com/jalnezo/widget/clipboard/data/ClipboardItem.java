/*
 * Plain holder of one clipboard entry. Its id alone is what the list store matches on to replace
 * or delete the entry.
 */
package com.jalnezo.widget.clipboard.data;

/** One entry of the clipboard list widget. */
public class ClipboardItem {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    /**
     * Setters return this, so an entry can be built in one chained expression.
     */
    public ClipboardItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ClipboardItem setContent(String content) {
        this.content = content;
        return this;
    }
}
