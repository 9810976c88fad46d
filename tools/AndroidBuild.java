/*
 * Turns the library AARs under target/aar, plus the app's manifest, res and assets, into compiled
 * classes, an R source tree and a resource package for the Maven build and Robolectric tests. main
 * first hashes all inputs with stamp and returns early when the stored stamp matches and
 * resources.ap_ exists. Otherwise it unpacks each AAR into target/aar-x, running Jetifier first
 * when its classes refer to android/support/. Along the way it collects each library's res dir,
 * assets dir, R.txt id names and, for libraries with resources, the manifest package. One aapt run
 * then consumes all of these. The stamp is written only after every step succeeds, so any failure
 * makes the next run start over.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The project's own build step for what the Android Gradle plugin would do, run by the pom:
 * jetify old AARs, unpack every AAR (classes into target/classes, res, assets, R.txt), make the
 * libraries' XML acceptable to aapt v1, run aapt to make R and the resources package, and write
 * Robolectric's test_config.properties. Skipped when its inputs are unchanged.
 * Usage: java -cp (jetifier) tools/AndroidBuild.java BASEDIR TARGETDIR
 */
public class AndroidBuild {
    /**
     * Passed to aapt as -I, the framework resource package that app and library resources link
     * against; aapt fails if nothing is at this path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aarDir = target.resolve("aar"), work = target.resolve("aar-x");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order in which AARs are hashed, unpacked and handed to aapt, so
            // repeated runs over the same files behave the same.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // This script is hashed too, so editing the build step forces a full rerun.
        String stamp = stamp(aars, manifest, res, assets, base.resolve("tools/AndroidBuild.java"));
        Path stampFile = target.resolve("android-build.stamp");
        // Requiring resources.ap_ as well means deleting the output without the stamp still
        // triggers a rebuild.
        if (Files.exists(stampFile) && stamp.equals(new String(Files.readAllBytes(stampFile), StandardCharsets.UTF_8))
                && Files.exists(target.resolve("resources.ap_"))) {
            System.out.println("android build: up to date");
            return;
        }
        // Clears earlier unpacked trees so files dropped from an AAR do not linger; target/classes
        // is not cleared, so classes from earlier runs stay.
        deleteTree(work);
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> ids = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve(name);
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            // androidx libraries are never jetified. mentions scans raw class bytes, and Jetifier
            // writes a rewritten AAR whose contents replace the unpacked directory, so jar then
            // refers to the rewritten classes.
            if (!name.startsWith("androidx.") && Files.exists(jar) && mentions(jar, "android/support/")) {
                Path out = work.resolve(name + "-jetified.aar");
                Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, null);
                p.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), false, false);
                deleteTree(dir);
                unzip(out, dir);
            }
            // Every library's classes go into the same directory with replacement, so a class
            // present in several AARs ends up as the copy from the last AAR in sorted order.
            if (Files.exists(jar)) unzip(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classes);
                }
            }
            Path libRes = dir.resolve("res");
            if (Files.isDirectory(libRes)) {
                // Rewrites only the unpacked copy under aar-x; the AAR file itself is left
                // untouched.
                fixValues(libRes);
                resDirs.add(libRes);
            }
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt)) {
                // An R.txt line such as "int id title VALUE" splits into four fields; only entries
                // of type int id are kept, and only their name is stored.
                for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    String[] f = line.split(" ");
                    if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) ids.add(f[2]);
                }
            }
            Path libManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(libManifest)) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(libManifest), StandardCharsets.UTF_8));
                // A package counts only when the library also has a res directory, so
                // --extra-packages gets R classes only for libraries that carry resources.
                if (m.find() && Files.isDirectory(libRes)) packages.add(m.group(1));
            }
        }
        Path idDir = work.resolve("ids/res/values");
        Files.createDirectories(idDir);
        // Writes every collected id name once, in sorted order, as an id item. The generated R
        // therefore has each id named in any library's R.txt, even if no res file declares it.
        // With no ids the file holds an empty resources element.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.write(idDir.resolve("ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));

        Path mergedAssets = target.resolve("merged-assets");
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);
        List<Path> allAssets = new ArrayList<>();
        if (Files.isDirectory(assets)) allAssets.add(assets);
        allAssets.addAll(assetDirs);
        // copyMissing never overwrites, so the app's own assets, copied first, win over library
        // assets; among libraries, the first AAR in sorted order wins.
        for (Path a : allAssets) copyMissing(a, mergedAssets);

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // Leaves the app's own package, which the test config names as the custom package, out of
        // the extra R packages and out of the count printed at the end.
        packages.remove("com.dy.bb");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK));
        // aapt gives the first matching -S directory precedence, so the app's res is listed before
        // any library res to override library values; --auto-add-overlay accepts resources found
        // only in later directories.
        if (Files.isDirectory(res)) cmd.addAll(Arrays.asList("-S", res.toString()));
        for (Path r : resDirs) cmd.addAll(Arrays.asList("-S", r.toString()));
        // idDir's parent is work/ids/res, the res root holding values/ids.xml.
        // --output-text-symbols writes the combined R.txt into target.
        cmd.addAll(Arrays.asList("-S", idDir.getParent().toString(), "-A", mergedAssets.toString(),
                "-J", rDir.toString(), "--extra-packages", String.join(":", packages),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit throws before the stamp is written, so the next run retries
        // everything.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path cfg = target.resolve("generated-test-resources/com/android/tools");
        Files.createDirectories(cfg);
        // Robolectric reads these keys from com/android/tools/test_config.properties on the test
        // classpath. The manifest given is the app's own, not merged with library manifests.
        String props = "android_merged_manifest=" + manifest + "\nandroid_merged_assets=" + mergedAssets
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_") + "\nandroid_custom_package=com.dy.bb\n";
        Files.write(cfg.resolve("test_config.properties"), props.getBytes(StandardCharsets.UTF_8));
        Files.write(stampFile, stamp.getBytes(StandardCharsets.UTF_8));
        System.out.println("android build: " + aars.size() + " AARs, R for " + packages.size() + " library packages");
    }

    /** aapt v1 wants ids as items and no format on android: attributes. */
    static void fixValues(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Matches only XML files whose immediate folder name starts with values, such as
            // values or values-v21; files in layout or drawable folders are left alone.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // Worked example: <id name="a"/> becomes <item type="id" name="a"/>, and both
                // <attr name="android:b" format="color"/> and <attr format="color"
                // name="android:b"/> lose the format. A file is rewritten only if one of these
                // changed it.
                String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                if (!x.equals(y)) Files.write(f, y.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Each extra input may be a file or a directory; missing ones are skipped. Directory contents
     * are sorted so the hash does not depend on walk order.
     */
    static String stamp(List<Path> aars, Path... more) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> all = new ArrayList<>(aars);
        for (Path m : more) {
            if (!Files.exists(m)) continue;
            try (Stream<Path> s = Files.walk(m)) {
                all.addAll(s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()));
            }
        }
        for (Path f : all) {
            // Hashing the path as well as the bytes means a rename or move also changes the stamp.
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        // The result is compared as text with the contents of android-build.stamp.
        return Base64.getEncoder().encodeToString(md.digest());
    }

    static boolean mentions(Path jar, String prefix) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile())) {
            Enumeration<? extends ZipEntry> e = z.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                if (!entry.getName().endsWith(".class")) continue;
                try (InputStream in = z.getInputStream(entry)) {
                    // ISO_8859_1 maps every byte to exactly one char, so searching the text finds
                    // the ASCII prefix wherever it occurs in the class bytes, such as inside
                    // constant-pool names.
                    if (new String(readAll(in), StandardCharsets.ISO_8859_1).contains(prefix)) return true;
                }
            }
        }
        return false;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> e = z.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                // Directory entries are skipped because parents are created per file; META-INF
                // entries such as manifests and signatures are never copied.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(entry.getName()).normalize();
                // An entry whose normalized path falls outside the destination, as with ../ in its
                // name, is dropped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void copyMissing(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is resolved as a string, so the source's folder layout is kept
                // under the destination even across different file systems.
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting paths in reverse puts every child before its parent, so each directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
