/*
 * Accepts file names ending in a dot plus the given extension, compared case-sensitively; a null
 * extension accepts every name.
 */
package com.jalrazo.util;

import java.io.File;
import java.io.FilenameFilter;

public class FileExtensionListFilter implements FilenameFilter {
    private String extension;
    public FileExtensionListFilter(String extension){
    	this.extension = extension;
    }
    @Override
    public boolean accept(File directory, String filename) {
        boolean matchesCriteria = true;

        if(extension != null){
            // For "txt", "a.txt" passes but "a.TXT" does not.
            matchesCriteria &= filename.endsWith('.' + extension);
        }

        return matchesCriteria;
    }
}
