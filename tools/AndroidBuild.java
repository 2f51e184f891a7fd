/*
 * Turns the resolved AARs into inputs a plain Maven build can use, with main driving every step in
 * a fixed order. Each AAR is unpacked once and its XML is patched, its jars are copied into
 * classes or test-classes, and the assets are merged. One aapt link then covers the app's and the
 * libraries' res, and each library's R.txt becomes an R.java holding that link's ids. The static
 * target must be set before aars or unpack run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin in generate-sources (JDK only, no compile step):
 * unpacks the resolved AARs, puts their classes on the class paths, links the app's and the
 * libraries' resources with Debian's aapt, writes R for the app and every library package, and
 * writes Robolectric's test_config.properties.
 * Usage: java tools/AndroidBuild.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class AndroidBuild {
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        // Only the test list is walked, so an AAR is handled only if it is listed there; the main
        // list decides whether it is a main AAR (classes, res, assets, R) or test-only
        // (test-classes).
        List<Path> main = aars("aars-main.txt"), test = aars("aars-test.txt");
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        Path appRes = Paths.get("src/main/res").toAbsolutePath();
        Path appAssets = Paths.get("src/main/assets").toAbsolutePath();
        Map<Path, String> packages = new LinkedHashMap<>();
        for (Path aar : test) {
            Path dir = unpack(aar);
            boolean testOnly = !main.contains(aar);
            Path out = target.resolve(testOnly ? "test-classes" : "classes");
            copyJar(dir.resolve("classes.jar"), out);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) copyJar(j, out);
                }
            }
            if (testOnly) continue;
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Keyed by the R.txt path, so two AARs declaring the same package are both kept and
            // merged later; both files must exist.
            if (Files.exists(manifest) && Files.exists(dir.resolve("R.txt"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) packages.put(dir.resolve("R.txt"), m.group(1));
            }
        }
        // Library assets are copied before the app's, so an app file replaces a same-named library
        // file.
        Path assets = target.resolve("merged-assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        for (Path a : assetDirs) copyTree(a, assets);
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        Path rDir = target.resolve("generated-sources/r"), symbols = target.resolve("r-symbols");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        // aapt gives earlier -S directories precedence, so the app's res overrides the libraries';
        // --auto-add-overlay lets library directories add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", "src/main/AndroidManifest.xml", "-I", framework, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-A", assets.toString(),
                "--output-text-symbols", symbols.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // With a limit of 4 the value keeps its spaces: "int[] styleable Foo { 0x7f010000,
        // 0x7f010001 }" maps "styleable Foo" to "{ 0x7f010000, 0x7f010001 }".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        // Sorted collections give stable output and drop lines repeated across AARs of one
        // package.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            if (e.getValue().equals("com.lorrabex.bridge")) continue;
            byPackage.computeIfAbsent(e.getValue(), k -> new TreeSet<>()).addAll(Files.readAllLines(e.getKey()));
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(rDir, e.getKey(), e.getValue(), ids);

        // Robolectric reads this from the test class path; it names the apk that aapt just built.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=com.lorrabex.bridge\n");
    }

    static List<Path> aars(String file) throws IOException {
        List<Path> list = new ArrayList<>();
        for (String s : read(target.resolve(file)).trim().split(File.pathSeparator)) {
            if (!s.isEmpty()) list.add(Paths.get(s));
        }
        return list;
    }

    /**
     * Names come from the library's R.txt but values from the app-wide ids, so the library's R
     * matches the single linked apk; e.g. "int string title 0x7f0e0001" becomes "public static
     * final int title = <app value>;" in class string. Names not in the link, and lines with fewer
     * than three fields, are dropped.
     */
    static void writeR(Path rDir, String pkg, Set<String> lines, Map<String, String> ids) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) continue;
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ")
                    .append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n"));
    }

    /**
     * The .done marker is created only after extraction and patching, so an interrupted unpack
     * leaves none and is deleted and redone on the next run; XML is patched only on a fresh
     * unpack.
     */
    static Path unpack(Path aar) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        if (Files.exists(dir.resolve(".done"))) return dir;
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, and directory entries, are skipped.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (var files = Files.walk(res)) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) patch(res, f);
            }
        }
        Files.createFile(dir.resolve(".done"));
        return dir;
    }

    /** Rewrites the newer resource constructs that aapt v1 rejects. */
    static void patch(Path res, Path file) throws IOException {
        String s = read(file), o = s;
        // The first folder under res decides, so values-v21 counts as values too.
        boolean values = res.relativize(file).getName(0).toString().startsWith("values");
        if (values) {
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from android: attrs whichever order the attributes are in: <attr
            // format="color" name="android:textColor"/> becomes <attr name="android:textColor"/>.
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // In each declare-styleable block, a repeated self-closing attr is removed along with
            // its leading whitespace; seen starts fresh for each block, and quoteReplacement keeps
            // $ and backslashes literal.
            Matcher m = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                Set<String> seen = new HashSet<>();
                Matcher a = Pattern.compile("\\s*<attr name=\"([^\"]+)\"[^>]*/>").matcher(m.group());
                StringBuilder block = new StringBuilder();
                while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                a.appendTail(block);
                m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
            }
            m.appendTail(sb);
            s = sb.toString();
        } else {
            // Outside values, each "@id/ reference becomes "@+id/, which declares the id where it
            // is used.
            s = s.replace("\"@id/", "\"@+id/");
        }
        if (!s.equals(o)) Files.writeString(file, s);
    }

    /**
     * A missing jar is ignored; META-INF is skipped except services, which keeps ServiceLoader
     * entries. A class already copied from an earlier jar is overwritten.
     */
    static void copyJar(Path jar, Path out) throws IOException {
        if (!Files.exists(jar)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                // Walk yields each directory before its contents, so target directories exist
                // before files are copied; resolving the string keeps this working across file
                // systems.
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // Reverse order deletes children before their parents, so each directory is empty when
            // it is removed.
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
