/*
 * Deletes a directory tree depth-first: deleteDirectory removes regular files through
 * deleteSingleFile, recurses into subfolders and deletes each folder once it is empty. The first
 * failure stops the walk and false propagates up, leaving whatever was not yet removed in place.
 */
package com.didi.bubble.utils;

import java.io.File;

public class DeleteDir {
    /**
     * 删除单个文件
     *
     * @param filePath    被删除文件的文件名
     * @return 文件删除成功返回true,否则返回false
     */
    private boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            // A missing path or a directory ends up here and returns false.
            return false;
        }
    }

    /**
     * 删除目录以及目录下的文件
     *
     * @param dirPath 被删除目录的文件路径
     * @return 目录删除成功返回true,否则返回false
     */
    public boolean deleteDirectory(String dirPath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dirPath.endsWith(File.separator)) {
            // For "cache" this gives "cache/"; File drops the trailing separator, so the check
            // below is unaffected.
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files == null) {
            // listFiles returns null when the folder cannot be read.
            return false;
        }
        // For a/ holding b.txt and c/d.txt, b.txt is removed, the recursive call removes d.txt and
        // then c, and a is deleted last; the file order follows listFiles. Entries that are
        // neither file nor directory are skipped, so the final delete then fails.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
