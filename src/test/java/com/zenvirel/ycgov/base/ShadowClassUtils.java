/*
 * Replaces ClassUtils' package scan under Robolectric with a class-path scan. Every class-path
 * entry for the package is visited, and class names directly in that package are collected into
 * one set, whether the entry is a jar or a directory.
 */
package com.zenvirel.ycgov.base;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device it finds its route classes in the APK's dex
 * files; under Robolectric they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    /**
     * Resolves the package to a resource path and asks the test class loader for every location
     * holding it; a HashSet merges names found in more than one location. Subpackages are never
     * included.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        String path = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Classes packed in a jar are found by walking all of its entries and keeping those
            // under the package path.
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries with no further slash after the package path; for path
                    // com/a/b, com/a/b/C.class gives com.a.b.C, while com/a/b/d/E.class is
                    // skipped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        // Dropping the last six characters removes the .class suffix.
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                File[] files;
                try {
                    // A location that is not a jar is read as a directory; listFiles gives null
                    // when it cannot be listed, and that is treated as an empty directory.
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    // The URI failure is wrapped so the method keeps the IOException signature of
                    // the method it replaces.
                    throw new IOException(e);
                }
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        // Only the directory's own files are read, so classes in subdirectories
                        // never appear, matching the jar branch.
                        classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return classNames;
    }
}
