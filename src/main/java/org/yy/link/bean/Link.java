/*
 * Models one saved link: its URL, title, source, owning file, labels, timestamp and a state bit
 * field, plus a selected flag. The full constructor sets every field except selected and
 * sourceIcon, while the empty one keeps the field defaults and is then filled through setters.
 */
package org.yy.link.bean;

import java.util.List;

public class Link {
    /**
     * source starts as a fixed default text that only the no-argument constructor keeps; the full
     * constructor overwrites it, even with null.
     */
    public String url, title, source = "未知", file, _id, sourceIcon;
    public boolean selected = false;
    public int state = 0;
    public long time;
    /**
     * Stored by reference and left null unless a constructor or setter supplies a list.
     */
    public List<String> labels;

    public Link(String _id, String url, String title, String source, long time, List<String> labels, String file, int state){
        this._id = _id;
        this.url = url;
        this.title = title;
        this.source = source;
        this.time = time;
        this.labels = labels;
        this.file = file;
        this.state = state;
    }

    public Link(){}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Tests bit 0 of state alone: state 3 gives true, state 2 gives false, whatever the other bits
     * hold.
     */
    public boolean titleGetted(){
        return (state & 1) == 1;
    }
}
