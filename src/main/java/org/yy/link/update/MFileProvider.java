/*
 * An androidx FileProvider with no added behaviour, under its own class name.
 */
package org.yy.link.update;

import androidx.core.content.FileProvider;

public class MFileProvider extends FileProvider {
}
