/*
 * Copies the app-wide default folder into CategoryStore. Call it only after MAppliction.category
 * has been loaded.
 */
package unnamed;

import org.yy.link.base.MAppliction;

/**
 * Runs once the app has loaded its stored settings: the "add to" folder goes to CategoryStore.
 */
public class Startup {

    public static void run() {
        CategoryStore.getInstance().saveCategory(MAppliction.category);
    }
}
