package unnamed;

/**
 * A folder was added, renamed or removed: the folder tabs and the "add to" folder reload.
 */
public class FileEvent {
}
