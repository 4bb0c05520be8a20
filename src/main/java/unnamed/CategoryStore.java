/*
 * Lazily created singleton holding one category string in memory. saveCategory overwrites it, and
 * the value is lost when the process ends.
 */
package unnamed;

/**
 * The folder that new links go to ("add to"), as the user last chose it.
 */
public class CategoryStore {

    public static CategoryStore instance;

    public String category;

    public static CategoryStore getInstance() {
        if (instance == null) {
            instance = new CategoryStore();
        }
        return instance;
    }

    public void saveCategory(String category) {
        this.category = category;
    }
}
