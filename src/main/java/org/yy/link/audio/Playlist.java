/*
 * Holds an ordered list of media items with a current position and steps through it for playback,
 * optionally wrapping at the ends or jumping to a random item. Navigation and lookups return null
 * when there is no selection or nothing further to play. The list and position travel together
 * through a Parcel, written and read in the same order.
 */
package org.yy.link.audio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaItem;

/**
 * 播放列表
 */
public class Playlist implements Parcelable {

    /**
     * -1 means no selection, so next and previous return null. setIndex stores -1 only for an
     * empty list.
     */
    public int index;

    public List<MediaItem> items;

    public Playlist() {
        index = -1;
        items = new ArrayList<>();
    }

    /**
     * 播放下一个
     *
     * @param repeat  是否循环
     * @param shuffle 是否随机
     */
    public MediaItem next(boolean repeat, boolean shuffle) {
        if (items == null || index == -1) {
            return null;
        }
        if (shuffle) {
            // Shuffle picks any position from 0 to size-1, possibly the current one again. For
            // example, 4 items and a random value of 0.8 give index 3.
            index = (int) (items.size() * Math.random());
        } else if (index == items.size() - 1) {
            if (repeat) {
                index = 0;
            } else {
                return null;
            }
        } else {
            index++;
        }
        if (index != -1) {
            return items.get(index);
        }
        return null;
    }

    /**
     * 播放上一个
     */
    public MediaItem previous(boolean repeat, boolean shuffle) {
        if (items == null || index == -1) {
            return null;
        }
        if (shuffle) {
            index = (int) (items.size() * Math.random());
        } else if (index == 0) {
            if (repeat) {
                index = items.size() - 1;
            } else {
                return null;
            }
        } else {
            index--;
        }
        if (index != -1) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Copies into the existing list, so a list obtained earlier from getItems() sees the new
     * contents. That list itself, handed back, is kept as it is.
     */
    public void setItems(List<MediaItem> items, int index) {
        if (this.items == null) {
            this.items = items;
        } else if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        setIndex(index);
    }

    /**
     * Any out-of-range value becomes 0, e.g. index 5 on 3 items; on an empty list any index
     * becomes -1.
     */
    public void setIndex(int index) {
        if (index < 0 || index >= items.size()) {
            this.index = items.isEmpty() ? -1 : 0;
        } else {
            this.index = index;
        }
    }

    public int getIndex() {
        return index;
    }

    public MediaItem getCurrent() {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    public List<MediaItem> getItems() {
        return items;
    }

    /**
     * True only when a later item exists in plain order, for example at index 1 of 3 items. Repeat
     * and shuffle are not considered.
     */
    public boolean hasNext() {
        return items != null && index >= 0 && index < items.size() - 1;
    }

    public boolean hasPrevious() {
        // Like hasNext, this ignores repeat, so it is false at index 0 even when previous would
        // wrap.
        return items != null && index > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Items are written first, then the index. The Parcel constructor reads them back in this
        // same order, so the two must change together.
        dest.writeList(items);
        dest.writeInt(index);
    }

    public Playlist(Parcel in) {
        items = new ArrayList<>();
        in.readList(items, Playlist.class.getClassLoader());
        // The restored index is taken as written and is not checked against the restored list's
        // size.
        index = in.readInt();
    }

    public static final Parcelable.Creator<Playlist> CREATOR = new Parcelable.Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel source) {
            return new Playlist(source);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
