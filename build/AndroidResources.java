// Build step run by exec-maven-plugin (see pom.xml): unpacks the AARs that copy-dependencies put in
// target/aars/{main,test}, puts their classes on the class path, rewrites a copy of their resources
// so that Debian's aapt accepts them, then runs aapt to make R (app and library packages) and the
// resource .ap_ that Robolectric reads through test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Captures the name and the text body of a macro element that has no nested tags; used both to
     * collect definitions and to strip them in rewrite.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Filled from every collected XML file before any file is rewritten; when two AARs define the
     * same name, the one read last wins, so the rank order decides.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the app package.
        Path base = Paths.get(args[0]), target = base.resolve("target");
        String appPackage = args[1];
        Path resRoot = target.resolve("aar-res");
        // Starts from an empty copy on each run, because Files.copy below has no REPLACE_EXISTING
        // and would fail on a file left from a previous run.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            Path aars = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(aars)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> list = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(list::add); }
            // Sorting makes the unpack order stable, so the same jar wins each time two jars write
            // one class path; the sort by rank below is stable and keeps this order among equal
            // ranks.
            Collections.sort(list);
            for (Path aar : list) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                // A test AAR with the same file name as a main AAR is skipped, since its classes
                // were already unpacked for main.
                if (scope.equals("test") && Files.exists(target.resolve("aars/main").resolve(aar.getFileName()))) continue;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // Jars are unpacked for both scopes; resources and manifests are taken
                        // from main only.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unpackJar(zip.getInputStream(e), classes);
                        } else if (scope.equals("main") && n.startsWith("res/") && !e.isDirectory() && !tooNew(n)) {
                            // Each AAR gets its own tree aar-res/<name>/res, so files with the
                            // same path in two AARs do not collide.
                            Path out = resRoot.resolve(name).resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.copy(zip.getInputStream(e), out);
                        } else if (scope.equals("main") && n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                            // Only the first package attribute is taken, and each package is kept
                            // once.
                            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                        }
                    }
                }
                Path res = resRoot.resolve(name).resolve("res");
                // AARs with no kept resource files add no -S directory.
                if (Files.isDirectory(res)) resDirs.add(res);
            }
        }
        // The leftmost -S wins: material first, then appcompat-resources, appcompat, the others.
        resDirs.sort(Comparator.comparingInt(p -> rank(p.getParent().getFileName().toString())));
        List<Path> files = new ArrayList<>();
        // Every XML file is collected, so macros found in layouts and drawables count as well as
        // those in values.
        for (Path r : resDirs) try (var s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        // Collects all macros in a first pass, because a reference can sit in another file or
        // another AAR than its definition.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) rewrite(f);

        Path gen = target.resolve("generated-sources").resolve("r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package directories under -J, -F writes the resource package, and
        // --auto-add-overlay lets later -S directories add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's own res goes first, so it wins over every AAR.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // The app package is removed because aapt already makes its R from the manifest;
        // --extra-packages then adds R only for the libraries.
        packages.remove(appPackage);
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Each generated R.java, for the app and for every extra package, gets the lStar aliases.
        try (var s = Files.walk(gen)) { for (Path r : (Iterable<Path>) s.filter(x -> x.endsWith("R.java"))::iterator) addLStar(r); }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets directory is created so the path in the config exists even when no assets are
        // there.
        Files.createDirectories(target.resolve("assets"));
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("app.ap_")
                + "\nandroid_merged_assets=" + target.resolve("assets")
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /**
     * Lower ranks sort first and win; appcompat-resources must be tested before appcompat, because
     * its name also starts with appcompat.
     */
    static int rank(String aar) {
        if (aar.startsWith("material-")) return 0;
        if (aar.startsWith("appcompat-resources")) return 1;
        if (aar.startsWith("appcompat")) return 2;
        return 3;
    }

    /** Resource folders for API levels past the framework-res that aapt reads (29) are dropped. */
    static boolean tooNew(String entry) {
        // Only a qualifier ending in -vN right before the slash counts: res/values-v31/x.xml gives
        // 31 > 29 and is dropped, res/values-v21/x.xml and res/layout/x.xml are kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)/").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void rewrite(Path f) throws IOException {
        String s = Files.readString(f), t = s;
        // Decides below whether @id references get the plus sign.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        // Both the self-closing and the empty-body form of an id element become an item of type
        // id.
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Strips format from redeclared android: attributes, in either order of the two
        // attributes.
        t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // Definitions are removed only after the first pass in main has collected them.
        t = MACRO.matcher(t).replaceAll("");
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
        m.appendTail(sb);
        t = sb.toString();
        // A dimen whose body is only digits, dots and minus signs, with an optional %p, becomes a
        // fraction item, e.g. 50%p.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Outside values folders, each reference to an id also declares it.
        if (!values) t = t.replace("\"@id/", "\"@+id/");
        // Removes both the lStar declaration and every lStar attribute use, so R has no
        // _android_lStar index.
        t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "").replaceAll("android:lStar=\"[^\"]*\"", "");
        // Rewrites the file only when something changed.
        if (!t.equals(s)) Files.writeString(f, t);
    }

    /** Styleable X_android_lStar was dropped from the resources above; code reads it, so alias X_lStar. */
    static void addLStar(Path r) throws IOException {
        String s = Files.readString(r);
        // For "public static final int Foo_lStar=3;" group 1 is "final ", group 2 is Foo and group
        // 3 is 3.
        Matcher m = Pattern.compile("public static (final )?int (\\w+)_lStar\\s*=\\s*(\\w+);").matcher(s);
        StringBuilder add = new StringBuilder();
        while (m.find()) {
            // Skipped when Foo_android_lStar already exists; otherwise "public static final int
            // Foo_android_lStar=3;" is added.
            if (!s.contains(" " + m.group(2) + "_android_lStar")) {
                add.append("public static ").append(m.group(1) == null ? "" : m.group(1)).append("int ")
                        .append(m.group(2)).append("_android_lStar=").append(m.group(3)).append(";\n");
            }
        }
        if (add.length() == 0) return;
        int at = s.indexOf("public static final class styleable {");
        // Without a styleable class the file stays unchanged.
        if (at < 0) return;
        // Inserts right after the brace that opens the styleable class.
        at = s.indexOf('{', at) + 1;
        Files.writeString(r, s.substring(0, at) + "\n" + add + s.substring(at));
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories and META-INF, except .kotlin_module files.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Copies only up to the end of the current entry; a later jar replaces a file an
            // earlier one wrote.
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories, which must be empty
            // to delete.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
