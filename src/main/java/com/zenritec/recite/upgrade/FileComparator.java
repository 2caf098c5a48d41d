/*
 * Orders files newest first by last-modified time, so sorting puts the most recently changed file
 * at index zero; equal times compare as equal.
 */
package com.zenritec.recite.upgrade;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File file1, File file2) {
        if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else if (file1.lastModified() == file2.lastModified()) {
            return 0;
        } else {
            return -1;
        }
    }
}
