// Build step run by exec-maven-plugin at generate-sources (a single-file Java program, JEP 330).
// 1. Stages src/main/java into target/staged-src, leaving out the pom's list of excluded files and folders.
// 2. Unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar go to target/classes
//    (test AARs to target/test-classes), res/ is patched so that Debian's aapt (API 29) accepts it.
// 3. Runs aapt2 (Debian's aapt package) over src/main/res and the AARs' res, giving target/resources.ap_ (read by
//    Robolectric) and R.txt; res/values/public.xml pins the ids the code writes as numbers.
// 4. Writes and compiles the R classes: the app's R (final ids) and one R per library package with the merged ids.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The steps share the static paths and the framework-attribute cache, so they must run in the
 * order main calls them.
 */
public class AndroidPrepare {
    /**
     * The same framework APK is dumped to list the known framework attributes and passed to aapt2
     * link as the -I include.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The R class for this package gets final fields. An AAR whose manifest declares this package
     * gets no library R of its own.
     */
    static final String APP_PACKAGE = "cyvizo.worker";
    /**
     * main assigns these before any step runs, and every step resolves its paths against them.
     */
    static Path base, target;
    /**
     * This stays null until frameworkAttrs() first loads it. After that it is reused for the rest
     * of the run.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        List<String> excluded = new ArrayList<>();
        if (args.length > 2) {
            // \R splits on any line break. Blank lines and lines starting with # are skipped.
            for (String line : args[2].split("\\R")) {
                line = line.trim();
                // Trailing slashes are stripped so that a folder entry such as "com/x/" matches
                // the same way as "com/x" in stageSources.
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line.replaceAll("/+$", ""));
            }
        }
        // Order matters: runAapt reads the res folders that unpack has already patched, and
        // writeRClasses reads the R.txt that runAapt writes.
        stageSources(excluded);
        // Only the main AARs are returned for aapt and the R classes; the test AARs add classes
        // only.
        List<Path> aars = unpack(target.resolve("aar-files"), target.resolve("classes"));
        unpack(target.resolve("aar-test-files"), target.resolve("test-classes"));
        runAapt(aars);
        writeRClasses(aars);
    }

    // ---- 1. sources ----
    static void stageSources(List<String> excluded) throws IOException {
        Path src = base.resolve("src/main/java");
        Path staged = target.resolve("staged-src");
        // The staged tree is rebuilt from scratch on each run, so a file that has since been
        // excluded or deleted does not linger.
        deleteTree(staged);
        Files.createDirectories(staged);
        int[] n = {0, 0};
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are turned into '/' so the relative path compares with the pom's
                // entries on any OS.
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                boolean out = false;
                for (String e : excluded) {
                    // An entry matches the exact file or anything below that folder. For example,
                    // "a/b" excludes "a/b/C.java" but not "a/bc/D.java", because of the added "/".
                    if (rel.equals(e) || rel.startsWith(e + "/")) { out = true; break; }
                }
                if (out) { n[1]++; continue; }
                Path dst = staged.resolve(rel);
                Files.createDirectories(dst.getParent());
                // There is no REPLACE_EXISTING, so this would throw if the file existed;
                // deleteTree above leaves the staged folder empty.
                Files.copy(p, dst);
                n[0]++;
            }
        }
        System.out.println("[android-prepare] staged " + n[0] + " source files, " + n[1] + " left out");
    }

    // ---- 2. AARs ----
    static List<Path> unpack(Path aarDir, Path classesDir) throws IOException {
        List<Path> result = new ArrayList<>();
        // A missing folder yields an empty list, which means no AARs.
        if (!Files.isDirectory(aarDir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting by path keeps the AAR order the same on every run, and with it the resource
            // priority in runAapt.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesDir);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar").resolve(name);
            Path marker = out.resolve(".unpacked");
            // The marker is created only after everything else, so an interrupted unpack has no
            // marker and is wiped and redone. A finished one skips both the class copy and the res
            // patching.
            if (!Files.exists(marker)) {
                deleteTree(out);
                // A null filter keeps every entry. unzip closes the stream it is given.
                unzip(Files.newInputStream(aar), out, null);
                Path classesJar = out.resolve("classes.jar");
                if (Files.exists(classesJar)) unzip(Files.newInputStream(classesJar), classesDir, AndroidPrepare::keepClassEntry);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                            unzip(Files.newInputStream(jar), classesDir, AndroidPrepare::keepClassEntry);
                        }
                    }
                }
                // Patching happens in place before the marker is set, so each AAR's res is patched
                // exactly once.
                if (Files.isDirectory(out.resolve("res"))) patchRes(out.resolve("res"));
                Files.createFile(marker);
            }
            // Every AAR is added, whether it was unpacked now or on an earlier run.
            result.add(out);
        }
        return result;
    }

    /**
     * Returns false for module-info.class at any depth and for META-INF/MANIFEST.MF and META-INF
     * .SF/.RSA/.DSA files. Other META-INF entries, such as META-INF/services/x, are kept.
     */
    static boolean keepClassEntry(String entry) {
        if (entry.equals("module-info.class") || entry.endsWith("/module-info.class")) return false;
        if (entry.startsWith("META-INF/") && (entry.endsWith(".SF") || entry.endsWith(".RSA") || entry.endsWith(".DSA") || entry.equals("META-INF/MANIFEST.MF"))) return false;
        return true;
    }

    interface EntryFilter { boolean keep(String name); }

    /**
     * Folder entries are skipped, and parent folders are created for each file. An existing file
     * at the same path is overwritten.
     */
    static void unzip(InputStream in, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path p = dest.resolve(e.getName()).normalize();
                // After normalize, an entry such as "../x" resolves outside dest and is skipped.
                if (!p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                // Files.copy reads the ZipInputStream only up to the end of the current entry.
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- resource patches for aapt 1 (API 29) ----
    static Set<String> frameworkAttrs() throws IOException, InterruptedException {
        // The result is kept from the first call.
        if (frameworkAttrs != null) return frameworkAttrs;
        // The cache file in target outlives the run, so later builds skip the aapt dump. Either
        // way, the set is read back from that file.
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            // capture=true returns the dump instead of printing it. The output is printed only if
            // aapt fails.
            String dump = run(List.of("aapt", "dump", "resources", FRAMEWORK), true);
            Set<String> names = new TreeSet<>();
            // Collects each attr name listed with an id that starts with 0x0101. For example, a
            // spec line for android:attr/theme adds "theme".
            Matcher m = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+):").matcher(dump);
            while (m.find()) names.add(m.group(1));
            Files.createDirectories(target);
            // A TreeSet writes the names sorted, one per line.
            Files.write(cache, names);
        }
        frameworkAttrs = new HashSet<>(Files.readAllLines(cache));
        return frameworkAttrs;
    }

    /**
     * DOTALL lets a macro body span lines, and the lazy .*? stops at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * This matches both <id name="x"/> and <id name="x"></id>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * This matches only a dimen whose value ends in %, such as <dimen name="w">50%</dimen>, which
     * then becomes a fraction item.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([-\\d.]+%)</dimen>");
    /**
     * Open tag, body and close tag are separate groups, so only the body is rewritten.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * This matches a self-closing android: attr or one with a body, such as enum or flag children.
     * The body is always discarded.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL);
    /**
     * The leading whitespace is part of the match, so a removed item leaves no blank line behind.
     */
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * This matches self-closing attrs only. It runs after ANDROID_ATTR_DECL has reduced the
     * android: attrs to that form.
     */
    static final Pattern ATTR_LINE = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?/>");

    /**
     * Makes two passes over every .xml under res. The first collects the macros; the second
     * rewrites each file.
     */
    static void patchRes(Path res) throws IOException {
        Set<String> fw;
        try { fw = frameworkAttrs(); } catch (InterruptedException e) { throw new IOException(e); }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Resource dirs above API 29 are left out of the aapt2 compile (runAapt); macros are inlined.
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            // Macros are collected only from values* folders, into one map for this AAR. A later
            // definition with the same name wins.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String dir = p.getParent().getFileName().toString();
            String s = read(p), o = s;
            // The regex pass is skipped when there are no macros or the file has no @macro/
            // reference.
            if (!macros.isEmpty() && s.contains("@macro/")) {
                // An unknown macro name is left as it stands. quoteReplacement keeps a $ or \ in a
                // macro body literal.
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (dir.startsWith("values")) {
                // Macro definitions are removed once every reference has been inlined.
                s = MACRO.matcher(s).replaceAll("");
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // A style item for an android: attribute outside the framework list is deleted; a
                // known one is kept unchanged.
                s = replaceAll(ANDROID_STYLE_ITEM, s, m -> fw.contains(m.group(1)) ? m.group() : "");
                s = replaceAll(STYLEABLE, s, m -> {
                    // A known android: attr becomes a bare reference, and an unknown one is
                    // dropped.
                    String body = replaceAll(ANDROID_ATTR_DECL, m.group(2), a ->
                            fw.contains(a.group(1)) ? "<attr name=\"android:" + a.group(1) + "\"/>" : "");
                    Set<String> seen = new HashSet<>();
                    // seen is created fresh for each styleable. A repeated name within it keeps
                    // only its first line; for example, two <attr name="color"/> lines become one.
                    body = replaceAll(ATTR_LINE, body, a -> seen.add(a.group(1)) ? a.group() : "");
                    return m.group(1) + body + m.group(3);
                });
            } else {
                // In non-values files, android:x="..." attributes are kept only when x is a
                // framework attribute.
                s = replaceAll(ANDROID_XML_ATTR, s, m -> fw.contains(m.group(1)) ? m.group() : "");
                // Every @id/ reference in a layout becomes @+id/, which makes aapt2 create the id
                // if no file declares it.
                if (dir.startsWith("layout")) s = s.replace("=\"@id/", "=\"@+id/");
            }
            // A file is rewritten only when it changed, so untouched files keep their timestamps.
            if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
        }
    }

    interface Rep { String apply(Matcher m); }

    /**
     * The callback's text is quoted, so it is inserted literally, and returning "" deletes the
     * match.
     */
    static String replaceAll(Pattern p, String s, Rep rep) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(rep.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- 3. aapt2 ----
    // aapt2 rather than aapt 1: aapt 1 insists that attr is type 0x01, so it cannot keep the ids the
    // code writes as numbers for anims (0x7f01....) and attrs (0x7f04....) in res/values/public.xml.
    // Priority as before: the app's res over the AARs', an earlier AAR over a later one.
    static final Pattern ABOVE_29 = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?");

    /**
     * Reversing gives the lowest priority first: the last AAR, then earlier ones, then the app
     * res. For AARs [a, b], link gets "b.zip -R a.zip -R app.zip", and later overlays override
     * earlier ones.
     */
    static void runAapt(List<Path> aars) throws Exception {
        // writeRClasses reads the R.txt that is written here.
        Path rDir = target.resolve("r-symbols");
        Files.createDirectories(rDir);
        Path flatDir = target.resolve("aapt2-flat");
        // Clearing the folder keeps stale .flat files from a removed res file out of the zips.
        deleteTree(flatDir);
        Files.createDirectories(flatDir);
        List<Path> roots = new ArrayList<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            // res folders with no regular file at any depth are skipped.
            if (Files.isDirectory(res) && hasFiles(res)) roots.add(res);
        }
        Collections.reverse(roots);
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes) && hasFiles(appRes)) roots.add(appRes);
        List<Path> zips = new ArrayList<>();
        for (int i = 0; i < roots.size(); i++) {
            // The compile folders are named r0, r1 and so on in root order. A root with nothing
            // left to compile is dropped.
            Path zip = compileRes(roots.get(i), flatDir.resolve("r" + i));
            if (zip != null) zips.add(zip);
        }
        // --auto-add-overlay lets the -R overlays define resources that the base zip lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "--output-text-symbols", rDir.resolve("R.txt").toString(), "-o", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (int i = 0; i < zips.size(); i++) {
            // The first zip is the base and is passed without -R.
            if (i > 0) cmd.add("-R");
            cmd.add(zips.get(i).toString());
        }
        run(cmd, false);
    }

    /** Compiles one res folder (minus qualifiers above API 29) into a zip of .flat files. */
    static Path compileRes(Path res, Path out) throws Exception {
        // Only files directly inside each type folder are compiled. Folders qualified -v30 to -v99
        // are skipped: values-v31 and layout-v30-land are left out, while values-v29 is kept.
        List<String> files = new ArrayList<>();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                if (!Files.isDirectory(d) || ABOVE_29.matcher(d.getFileName().toString()).matches()) continue;
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(d)) {
                    for (Path f : fs) if (Files.isRegularFile(f)) files.add(f.toString());
                }
            }
        }
        // A null return tells runAapt there is no zip for this root.
        if (files.isEmpty()) return null;
        Files.createDirectories(out);
        // aapt2 writes one .flat file per input into the out folder.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "compile", "-o", out.toString()));
        cmd.addAll(files);
        run(cmd, false);
        // The zip sits next to its folder; for example, aapt2-flat/r0 becomes aapt2-flat/r0.zip.
        Path zip = Paths.get(out + ".zip");
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(zip));
             DirectoryStream<Path> flats = Files.newDirectoryStream(out)) {
            for (Path f : flats) {
                zos.putNextEntry(new ZipEntry(f.getFileName().toString()));
                Files.copy(f, zos);
                zos.closeEntry();
            }
        }
        return zip;
    }

    // ---- 4. R classes ----
    static final class Sym {
        /**
         * Holds one R.txt line: the Java type (int or int[]), the resource type, the name and the
         * raw value text.
         */
        final String javaType, type, name, value;
        Sym(String javaType, String type, String name, String value) { this.javaType = javaType; this.type = type; this.name = name; this.value = value; }
    }

    static List<Sym> readSymbols(Path rTxt) throws IOException {
        List<Sym> out = new ArrayList<>();
        // A missing R.txt, such as in an AAR without one, yields no symbols.
        if (!Files.exists(rTxt)) return out;
        for (String line : Files.readAllLines(rTxt)) {
            // A limit of 4 keeps an array value such as "{ 0x7f040001, 0x7f040002 }" whole in the
            // last part. Lines with fewer parts are skipped.
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length < 4) continue;
            out.add(new Sym(parts[0], parts[1], parts[2], parts[3]));
        }
        return out;
    }

    /**
     * Parsing through long accepts hex above Integer.MAX_VALUE, and the cast keeps its bits. For
     * example, "0x7f040001" gives 2130968577.
     */
    static int parseId(String v) { return (int) Long.parseLong(v.trim().replace("0x", ""), 16); }

    static List<Integer> parseArray(String v) {
        List<Integer> out = new ArrayList<>();
        // Braces are removed, an empty body gives an empty list, and each comma-separated item is
        // trimmed in parseId.
        String body = v.replace("{", "").replace("}", "").trim();
        if (body.isEmpty()) return out;
        for (String x : body.split(",")) out.add(parseId(x));
        return out;
    }

    static void writeRClasses(List<Path> aars) throws Exception {
        List<Sym> merged = readSymbols(target.resolve("r-symbols/R.txt"));
        Map<String, Integer> ids = new HashMap<>();
        Map<String, List<Integer>> arrays = new HashMap<>();
        for (Sym s : merged) {
            // Arrays are keyed by name alone, and other ids by "type/name". Styleable index ints
            // are skipped because they are positions, not ids.
            if (s.javaType.equals("int[]")) arrays.put(s.name, parseArray(s.value));
            else if (!s.type.equals("styleable")) ids.put(s.type + "/" + s.name, parseId(s.value));
        }
        Path rSrc = target.resolve("r-src");
        deleteTree(rSrc);
        List<Path> sources = new ArrayList<>();
        // The app's R comes first, with final fields built from the merged symbols.
        sources.add(writeR(rSrc, APP_PACKAGE, merged, ids, arrays, true));
        Map<String, List<Sym>> byPackage = new LinkedHashMap<>();
        for (Path aar : aars) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            // The first package= match is taken. Manifests without one, and those declaring the
            // app package, are skipped.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            List<Sym> syms = readSymbols(aar.resolve("R.txt"));
            if (syms.isEmpty()) continue;
            // AARs that share a package have their symbols concatenated. writeLibraryR writes each
            // type/name only once.
            byPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(syms);
        }
        for (Map.Entry<String, List<Sym>> e : byPackage.entrySet()) {
            sources.add(writeLibraryR(rSrc, e.getKey(), e.getValue(), ids));
        }
        // This returns null on a runtime without a compiler, so the build needs a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        // R classes compile into target/classes, beside the unpacked AAR classes.
        List<String> opts = List.of("-d", classes.toString(), "-nowarn", "-encoding", "UTF-8", "--release", "17");
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromPaths(sources)).call();
            // A failed compile stops the build with an exception.
            if (!ok) throw new IllegalStateException("R classes failed to compile");
        }
        System.out.println("[android-prepare] R classes: " + APP_PACKAGE + " and " + byPackage.size() + " library packages");
    }

    /** The app's R: final int ids; styleable arrays as aapt sorted them. */
    static Path writeR(Path rSrc, String pkg, List<Sym> syms, Map<String, Integer> ids, Map<String, List<Integer>> arrays, boolean fin) throws IOException {
        Map<String, List<String>> fields = new TreeMap<>();
        Map<String, List<String[]>> arrayFields = new TreeMap<>();
        for (Sym s : syms) {
            if (s.javaType.equals("int[]")) {
                arrayFields.computeIfAbsent(s.type, k -> new ArrayList<>()).add(new String[]{s.name, join(arrays.get(s.name))});
            } else {
                // Styleable index values are decimal in R.txt. Every other id comes from the
                // merged map, built from these same symbols.
                int v = s.type.equals("styleable") ? Integer.parseInt(s.value.trim()) : ids.get(s.type + "/" + s.name);
                fields.computeIfAbsent(s.type, k -> new ArrayList<>()).add(
                        "public static " + (fin ? "final " : "") + "int " + s.name + " = 0x" + Integer.toHexString(v) + ";");
            }
        }
        return writeSource(rSrc, pkg, fields, arrayFields);
    }

    /** A library's R: its own symbols with the merged ids; styleables re-sorted by the merged ids. */
    static Path writeLibraryR(Path rSrc, String pkg, List<Sym> syms, Map<String, Integer> ids) throws IOException {
        Map<String, List<String>> fields = new TreeMap<>();
        Map<String, List<String[]>> arrayFields = new TreeMap<>();
        Set<String> done = new HashSet<>();
        Map<String, List<Integer>> libArrays = new HashMap<>();
        Map<String, Map<Integer, String>> styleableAttrs = new HashMap<>();
        for (Sym s : syms) if (s.javaType.equals("int[]")) libArrays.put(s.name, parseArray(s.value));
        String current = null; // R.txt lists each styleable's index fields right after its array
        for (Sym s : syms) {
            if (!s.type.equals("styleable")) continue;
            if (s.javaType.equals("int[]")) { current = s.name; continue; }
            // An index field named "MyView_color" with value 2, under the array MyView, maps index
            // 2 to "color".
            if (current != null && s.name.startsWith(current + "_")) {
                styleableAttrs.computeIfAbsent(current, k -> new TreeMap<>())
                        .put(Integer.parseInt(s.value.trim()), s.name.substring(current.length() + 1));
            }
        }
        for (Sym s : syms) {
            if (s.type.equals("styleable")) continue;
            // A type/name seen twice is written once.
            if (!done.add(s.type + "/" + s.name)) continue;
            Integer v = ids.get(s.type + "/" + s.name);
            // A symbol absent from the merged R.txt gets 0.
            fields.computeIfAbsent(s.type, k -> new ArrayList<>()).add("public static int " + s.name + " = 0x" + Integer.toHexString(v == null ? 0 : v) + ";");
        }
        for (Map.Entry<String, List<Integer>> e : new TreeMap<>(libArrays).entrySet()) {
            String st = e.getKey();
            List<Integer> orig = e.getValue();
            Map<Integer, String> attrs = styleableAttrs.getOrDefault(st, Map.of());
            List<long[]> entries = new ArrayList<>(); // value, original index
            List<String> names = new ArrayList<>();
            for (int i = 0; i < orig.size(); i++) {
                String attr = attrs.get(i);
                int v;
                // An android_ slot that held an id whose top byte is 0x01 keeps it. Other named
                // slots take the merged "attr/name" id, and a missing or unnamed slot gets 0.
                if (attr != null && attr.startsWith("android_") && (orig.get(i) >>> 24) == 0x01) v = orig.get(i);
                else if (attr != null) { Integer m = ids.get("attr/" + attr); v = m == null ? 0 : m; }
                else v = 0;
                // Masking to an unsigned long makes the sort order ids as unsigned values. The
                // original index is carried along to find each slot's name.
                entries.add(new long[]{v & 0xffffffffL, i});
                names.add(attr);
            }
            // List.sort is stable, so ties such as several 0 values keep their original order.
            entries.sort(Comparator.comparingLong(a -> a[0]));
            List<Integer> values = new ArrayList<>();
            for (int j = 0; j < entries.size(); j++) {
                values.add((int) entries.get(j)[0]);
                String attr = names.get((int) entries.get(j)[1]);
                // A slot's index field is its position after the sort. For example, if a is
                // 0x7f040005 and b is 0x7f040002, the sorted array is [b, a], so st_b = 0 and st_a
                // = 1.
                if (attr != null) fields.computeIfAbsent("styleable", k -> new ArrayList<>()).add("public static int " + st + "_" + attr + " = " + j + ";");
            }
            arrayFields.computeIfAbsent("styleable", k -> new ArrayList<>()).add(new String[]{st, join(values)});
        }
        return writeSource(rSrc, pkg, fields, arrayFields);
    }

    /**
     * A null list gives "", which writeSource turns into an empty new int[]{}.
     */
    static String join(List<Integer> v) {
        if (v == null) return "";
        return v.stream().map(x -> "0x" + Integer.toHexString(x)).collect(Collectors.joining(","));
    }

    static Path writeSource(Path rSrc, String pkg, Map<String, List<String>> fields, Map<String, List<String[]>> arrayFields) throws IOException {
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        // Inner classes are the sorted union of the field types and the array types.
        Set<String> types = new TreeSet<>(fields.keySet());
        types.addAll(arrayFields.keySet());
        for (String type : types) {
            sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
            for (String f : fields.getOrDefault(type, List.of())) sb.append("    ").append(f).append('\n');
            List<String[]> arr = arrayFields.getOrDefault(type, List.of());
            // Array fields are not final, because the init methods assign them.
            for (String[] a : arr) sb.append("    public static int[] ").append(a[0]).append(";\n");
            // Arrays are filled by helper methods, so no single static initializer grows past the JVM's limit.
            int chunk = 0;
            // Each chunk of 150 arrays gets one static block and one init method. For example, 320
            // arrays give init0 (0-149), init1 (150-299) and init2 (300-319).
            for (int i = 0; i < arr.size(); i += 150, chunk++) sb.append("    static { init").append(chunk).append("(); }\n");
            chunk = 0;
            for (int i = 0; i < arr.size(); i += 150, chunk++) {
                sb.append("    private static void init").append(chunk).append("() {\n");
                for (String[] a : arr.subList(i, Math.min(arr.size(), i + 150))) {
                    sb.append("      ").append(a[0]).append(" = new int[]{").append(a[1]).append("};\n");
                }
                sb.append("    }\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The output path mirrors the package; for example, package a.b is written to
        // r-src/a/b/R.java.
        Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
        return out;
    }

    // ---- helpers ----
    static String run(List<String> cmd, boolean capture) throws IOException, InterruptedException {
        // stderr is merged into stdout and read fully before waitFor, so the child never blocks on
        // a full pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!capture && !out.isBlank()) System.out.print(out);
        if (rc != 0) {
            // Captured output is printed only on failure, cut to its first 20000 characters.
            if (capture) System.out.print(out.length() > 20000 ? out.substring(0, 20000) : out);
            throw new IllegalStateException(cmd.get(0) + " failed with exit code " + rc);
        }
        return out;
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    /**
     * Returns true if a regular file exists at any depth.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * A missing path is a no-op. The reverse order deletes children before their parents, so each
     * folder is empty when it is removed.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
