/*
 * Loads the filter choices, labels and sources, for the folder named in file; cancel drops the
 * pending answer.
 */
package unnamed;

import org.yy.link.link.api.bean.Filter;

/**
 * The labels and sources of a folder's links, to filter by.
 */
public interface FilterLoader {
    void load(String file, ResultCallback<Filter> callback);

    void cancel();
}
