/*
 * File filter with one fixed mode, chosen at construction.
 */
package cn.jiguang.util;

import java.io.File;
import java.io.FileFilter;

/** Accepts plain files when the flag is true, folders when it is false. */
class FlagFileFilter implements FileFilter {
    private final boolean files;

    FlagFileFilter(boolean files) {
        this.files = files;
    }

    @Override
    public boolean accept(File file) {
        // Anything that is neither file nor folder, such as a path that doesn't exist, is refused
        // in both modes.
        return files ? file.isFile() : file.isDirectory();
    }
}
