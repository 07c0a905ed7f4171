package com.college.standby.project.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteRecursivelyRemovesATreeAndRefusesNull() throws Exception {
        File dir = tmp.newFolder("a", "b");
        assertTrue(new File(dir, "f.txt").createNewFile());
        File top = dir.getParentFile();
        assertTrue(FileUtils.deleteRecursively(top));
        assertFalse(top.exists());
        assertFalse(FileUtils.deleteRecursively(null));
    }

    @Test
    public void isChildOfHandlesTheRoot() {
        File root = new File(File.separator);
        assertTrue(FileUtils.isChildOf(root, new File(tmp.getRoot(), "x")));
        assertFalse(FileUtils.isChildOf(new File(tmp.getRoot(), "x"), root));
        assertFalse(FileUtils.isChildOf(new File(tmp.getRoot(), "x"), new File(tmp.getRoot(), "y")));
    }
}
