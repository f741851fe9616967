/*
 * Holds app-wide path constants and mutable static strings that every reader shares as one copy.
 */
package com.syrivia.awba.Objects;

public class SharedGlobal {

    public static final String CurrentVersionFilePath = "file:///android_asset/Data/CurrentVersion.txt";
    public static final String AssetsPath = "file:///android_asset/";
    public static final String UpdateVersionFilePath = "http://www.vendor-updates.example/app/LatestVersion.txt";
    /**
     * Not final, unlike the paths above, so other code can point it at a different data root at
     * runtime.
     */
    public static String CurrentDataRootFolderPath = "Data/1/";
    public static String SelectedCategory = "";
    public static String DetailHtmlFileFullPath = "";
    public static String DetailHtmlFileName = "";
}
