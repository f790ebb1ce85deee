/*
 * Prepares Android libraries so a plain Maven build can compile and test an Android app. main
 * walks the .aar files in sorted order and unpacks each one once into target/aar-x. It then
 * extracts the jars inside into the class output that the AAR's scope selects. For main-scope AARs
 * it also collects a copy of res rewritten by fixRes and fixStyleables, plus the manifest package.
 * It then runs aapt once over the app and library resources and finally writes the properties file
 * that the tests read.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin): unpacks the AAR libraries that Maven copied into target/aars, puts their classes
 * on the class path (target/classes, or target/test-classes for test-only AARs), runs Debian's aapt over the app's and the
 * libraries' resources to make R and the resources APK, and writes Robolectric's test_config.properties.
 */
public class AarTool {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        // An AAR that is in aars/all but not in aars/main is treated as test-only.
        Set<String> main = names(target.resolve("aars/main"));
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        for (String aar : names(target.resolve("aars/all"))) {
            boolean isMain = main.contains(aar);
            Path dir = target.resolve("aar-x/" + aar);
            // An existing aar-x directory is reused as it is, so each AAR is unpacked only once
            // until target/aar-x is removed.
            if (!Files.exists(dir)) unzip(target.resolve("aars/all/" + aar), dir);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // Jars are extracted on every run with overwrite, and all AARs of one scope share one
            // output directory, so for a duplicate class the last jar extracted wins.
            for (Path jar : jars) unzip(jar, classes);
            if (!isMain) continue;
            Path res = dir.resolve("res");
            // A missing or empty res directory adds no -S entry.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                Path fixed = target.resolve("aar-res/" + aar);
                if (!Files.exists(fixed)) fixRes(res, fixed);
                resDirs.add(fixed.toString());
            }
            // A main AAR without AndroidManifest.xml makes readAllBytes throw, which stops the
            // build.
            String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // Only the first package attribute counts, and repeated packages are dropped while
            // first-seen order is kept.
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --extra-packages asks aapt to write an R class in each library package as well; the
        // package names are joined with colons.
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit aborts the build, and inheritIO puts aapt's messages in the build
        // log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + apk, "android_custom_package=com.statusmaker.vidx"));
    }

    /**
     * Returns the sorted names of .aar files directly inside dir, or an empty set when dir does
     * not exist.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName());
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                // Files.copy stops at the end of the current zip entry, so each entry becomes its
                // own file.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three fix-ups aapt v1 needs: id items, constraintlayout's repeated or typed android: attrs, forward @id refs. */
    static void fixRes(Path res, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(res.relativize(f).toString());
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String x = new String(Files.readAllBytes(f), "UTF-8");
                // For example, <id name="a"/> and <id name="a"></id> both become <item type="id"
                // name="a"/>, and "@id/b" becomes "@+id/b". Text that already reads "@+id/ is left
                // alone, because the quote must be followed directly by @id.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("\"@id/", "\"@+id/");
                if (x.contains("<declare-styleable")) x = fixStyleables(x);
                Files.write(out, x.getBytes("UTF-8"));
            }
        }
    }

    /**
     * For each declare-styleable block, keeps the first attr of each name, drops later ones, and
     * cuts android: attrs down to a bare reference. For example, <attr name="android:text"
     * format="string"/> plus two <attr name="gap"/> leaves <attr name="android:text"/> and a
     * single gap. Text outside the blocks is unchanged.
     */
    static String fixStyleables(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // seen is reset for each block, so an attr named in two styleables stays in both.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuffer block = new StringBuffer();
            while (a.find()) {
                String name = a.group(1), attr = a.group();
                if (!seen.add(name)) attr = "";
                else if (name.startsWith("android:")) attr = "<attr name=\"" + name + "\"/>";
                // quoteReplacement stops any $ or backslash in the XML from being read as a group
                // reference.
                a.appendReplacement(block, Matcher.quoteReplacement(attr));
            }
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
